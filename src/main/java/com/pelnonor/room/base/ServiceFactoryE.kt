package com.pelnonor.room.base

import dorrino.queue.DorriNoManager

/**
 * Builds a new DorriNoManager on every call; nothing is cached between calls.
 */
private object ServiceFactoryE : Function0<Any> {
    override fun invoke(): Any = DorriNoManager()
}
