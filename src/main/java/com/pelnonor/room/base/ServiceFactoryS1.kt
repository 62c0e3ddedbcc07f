/*
 * Creates a new WaftViewManager per call; nothing is cached between calls.
 */
package com.pelnonor.room.base

import app.room.waft.WaftViewManager

private object ServiceFactoryS1 : Function0<Any> {
    override fun invoke(): Any = WaftViewManager()
}
