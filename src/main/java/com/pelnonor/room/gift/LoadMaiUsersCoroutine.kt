/*
 * Posts the current room's position users to maiUsers; a null response posts null.
 */
package com.pelnonor.room.gift

import app.api.ServiceHub
import app.room.ImRoomManager

suspend fun GiftVm.loadMaiUsers() {
    val item = ImRoomManager.roomInfo
    item?.let {
        val response = ServiceHub.liveRoomApi.getYuyingPositionUserList(it.broadcastId)
        maiUsers.value = response?.list
    }
}
