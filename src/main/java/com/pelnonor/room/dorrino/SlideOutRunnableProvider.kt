/*
 * Each call wraps the owning DorriNoView in a new SlideOutRunnable, returned as Any.
 */
package com.pelnonor.room.dorrino

import dorrino.queue.SlideOutRunnable

internal class SlideOutRunnableProvider(private val owner: DorriNoView) : () -> Any {
    override fun invoke(): Any {
        return SlideOutRunnable(owner)
    }
}
