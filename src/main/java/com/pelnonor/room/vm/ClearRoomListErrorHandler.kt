/*
 * Error callback that resets RoomVm's audio invite user list to null.
 */
package com.pelnonor.room.vm

/**
 * 直播间用户列表清空
 */
internal class ClearRoomListErrorHandler(private val viewModel: RoomVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        viewModel.audioInviteUsers.value = null
    }
}
