/*
 * On any failure, sets anchorUser to null, the field that roomUserLiveLoader fills.
 */
package com.pelnonor.room.vm

internal class RoomVmClearErrorHandler(private val viewModel: RoomVm) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.anchorUser.value = null
    }
}
