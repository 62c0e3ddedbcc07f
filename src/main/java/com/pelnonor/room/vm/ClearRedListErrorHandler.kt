/*
 * Error callback that resets the red envelope receive list to null.
 */
package com.pelnonor.room.vm

/**
 * 红包列表清空
 */
internal class ClearRedListErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        viewModel.redReceiveList.value = null
    }
}
