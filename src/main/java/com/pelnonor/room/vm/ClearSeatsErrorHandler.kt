/*
 * Error callback that resets RoomVm's audio seat list to null.
 */
package com.pelnonor.room.vm

/**
 * 清空座位
 */
internal class ClearSeatsErrorHandler(private val viewModel: RoomVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        viewModel.audioSeats.value = null
    }
}
