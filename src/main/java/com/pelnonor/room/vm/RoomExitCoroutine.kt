package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.enum_.RoomType

internal suspend fun roomExitCoroutine(token: String, seatIndex: Int, viewModel: RoomOtherVm) {
    val roomModel = ImRoomManager.roomInfo ?: return
    if (roomModel.roomType != RoomType.HOUSE.code) {
        ServiceHub.liveRoomApi.sendRedEnvelope(roomId = roomModel.roomId, token, seatIndex)
    } else {
        ServiceHub.liveRoomApi.sendHouseRedEnvelope(roomId = roomModel.roomId, token, seatIndex)
    }
    // Reached only if the send succeeds; an exception skips both the 200 update and the dialog
    // cancel.
    viewModel.countData.value = 200
    PelnonorLoading.cancelLoadingDialog()
}
