/*
 * On any failure, sets roomUser to null, the field that roomUserLoader fills.
 */
package com.pelnonor.room.vm

internal class RoomVmErrorReset(private val viewModel: RoomVm) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.roomUser.value = null
    }
}
