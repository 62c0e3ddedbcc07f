/*
 * Saves notice content for the current room, then posts null to valueData; without room info,
 * nothing is sent.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager

internal suspend fun setAudioNoticeCoroutine(content: String, viewModel: RoomOtherVm) {
    val roomModel = ImRoomManager.roomInfo ?: return
    ServiceHub.liveRoomApi.setYuyingNoticeContent(roomModel.roomId, content)
    // The null is the completion signal, not data.
    viewModel.valueData.value = null
}
