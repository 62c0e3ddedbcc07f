/*
 * Each call wraps the owning DorriNoView in a new PrizeResetRunnable, returned as Any.
 */
package com.pelnonor.room.dorrino

import dorrino.queue.PrizeResetRunnable

internal class PrizeResetRunnableProvider(private val owner: DorriNoView) : () -> Any {
    override fun invoke(): Any {
        return PrizeResetRunnable(owner)
    }
}
