/*
 * Each call creates a new RedReceivedAdapter, for use as a lazy initializer.
 */
package com.pelnonor.room.hongbao

internal object ReceivedAdapterFactory : () -> RedReceivedAdapter {
    override fun invoke() = RedReceivedAdapter()
}
