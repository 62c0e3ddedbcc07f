package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

/**
 * Same lookup as roomUserLoader, but the result goes to anchorUser; no active room leaves it
 * unchanged.
 */
internal suspend fun roomUserLiveLoader(position: Int, viewModel: RoomVm) {
    val roomModel = ImRoomManager.instance.roomInfo ?: return
    val model = if (roomModel.roomType != RoomType.HOUSE.code) {
        ServiceHub.api.listBroadcastUsers(roomId = roomModel.roomId, position)
    } else {
        ServiceHub.api.listRoomUsers(roomId = roomModel.roomId, position)
    }
    viewModel.anchorUser.value = model
}
