package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager

internal suspend fun roomClearCoroutine(userId: String, viewModel: RoomOtherVm) {
    // Without an active room, no request is made and valueData is untouched.
    val roomModel = ImRoomManager.roomInfo ?: return
    ServiceHub.liveRoomApi.setYuyingNoticeContent(roomModel.roomId, userId)
    viewModel.valueData.value = null
}
