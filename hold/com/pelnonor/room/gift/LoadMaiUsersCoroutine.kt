package com.pelnonor.room.gift

import app.api.ApiClientHolder
import app.room.ImRoomManager

suspend fun GiftVm.loadMaiUsers() {
    val item = ImRoomManager.instance.getRoomInfo()
    item?.let {
        // Nothing is requested without room info. A null response sets maiUsers to null.
        val response = ApiClientHolder.liveRoomApi.getYuyingPositionUserList(it.broadcastId)
        maiUsers.value = response?.list
    }
}
