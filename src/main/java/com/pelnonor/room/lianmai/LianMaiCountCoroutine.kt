/*
 * Accepts the lian mai for the current room through the API, sets seat 1, then publishes the
 * incremented state to observers.
 */
package com.pelnonor.room.lianmai

import app.api.ServiceHub
import app.livemic.LianMaiManager
import app.room.ImRoomManager

suspend fun LianMaiVm.lianMaiCount() {
    val roomInfo = ImRoomManager.roomInfo ?: return
    ServiceHub.liveRoomApi
        .acceptLianMai(roomInfo.roomId, roomInfo.broadcastId, LianMaiManager.roomId)
    LianMaiManager.seatIndex = 1
    lianMaiState++
    eventLiveData.value = lianMaiState
}
