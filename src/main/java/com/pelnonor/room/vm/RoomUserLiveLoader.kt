/*
 * Fetches the current room's user list for a position and publishes it to anchorUser.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

internal suspend fun roomUserLiveLoader(position: Int, viewModel: RoomVm) {
    // If there is no room info, it returns without any update.
    val roomModel = ImRoomManager.roomInfo ?: return
    // Every room type except HOUSE uses the broadcast user-list endpoint.
    val model = if (roomModel.roomType != RoomType.HOUSE.code) {
        ServiceHub.liveRoomApi.getBroadcastUserList(roomId = roomModel.roomId, position)
    } else {
        ServiceHub.liveRoomApi.getHouseUserList(roomId = roomModel.roomId, position)
    }
    viewModel.anchorUser.value = model
}
