/*
 * Loads the voice room user list for the current IM room into RoomVm, using the room and broadcast
 * ids.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager

/**
 * 加载直播间用户列表
 */
internal suspend fun fetchAudioInviteUsersCoroutine(
    viewModel: RoomVm
) {
    // With no current room, the function returns and the existing list is left as it is.
    val roomInfo = ImRoomManager.roomInfo ?: return
    viewModel.audioInviteUsers.value =
        ServiceHub.liveRoomApi
            .getYuyingUserList(roomInfo.roomId, roomInfo.broadcastId)
}
