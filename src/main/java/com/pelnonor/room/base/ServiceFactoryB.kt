/*
 * Creates a new GiftQueueManager per call; nothing is cached between calls.
 */
package com.pelnonor.room.base

import app.gallevio.GiftQueueManager

private object ServiceFactoryB : Function0<Any> {
    override fun invoke(): Any = GiftQueueManager()
}
