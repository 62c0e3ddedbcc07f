/*
 * On any failure, of any exception type, posts -1 to giftCountData.
 */
package com.pelnonor.room.vm

internal class RoomStatusErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.giftCountData.value = -1
    }
}
