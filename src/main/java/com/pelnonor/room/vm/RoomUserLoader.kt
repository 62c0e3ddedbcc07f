/*
 * Does the same fetch as roomUserLoader's live counterpart, but publishes the result to roomUser.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

internal suspend fun roomUserLoader(position: Int, viewModel: RoomVm) {
    // If there is no room info, it returns and roomUser is left as it was.
    val roomModel = ImRoomManager.roomInfo ?: return
    // Every room type except HOUSE uses the broadcast endpoint.
    val model = if (roomModel.roomType != RoomType.HOUSE.code) {
        ServiceHub.liveRoomApi.getBroadcastUserList(roomId = roomModel.roomId, position)
    } else {
        ServiceHub.liveRoomApi.getHouseUserList(roomId = roomModel.roomId, position)
    }
    viewModel.roomUser.value = model
}
