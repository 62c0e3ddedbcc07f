/*
 * Sends a red envelope with coins and total to the current room, choosing the house or broadcast
 * endpoint by room type, then reports completion.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.enum_.RoomType

internal suspend fun sendRedEnvelopeCoroutine(coins: String, total: Int, viewModel: RoomOtherVm) {
    val roomModel = ImRoomManager.roomInfo ?: return
    if (roomModel.roomType != RoomType.HOUSE.code) {
        ServiceHub.liveRoomApi.sendRedEnvelope(roomId = roomModel.roomId, coins, total)
    } else {
        ServiceHub.liveRoomApi.sendHouseRedEnvelope(roomId = roomModel.roomId, coins, total)
    }
    // 200 is posted only after the API call returns, so a thrown error skips both this line and
    // the dialog dismissal.
    viewModel.countData.value = 200
    PelnonorLoading.cancelLoadingDialog()
}
