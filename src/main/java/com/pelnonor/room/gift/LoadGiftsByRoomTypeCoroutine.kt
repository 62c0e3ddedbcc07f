/*
 * Fetches the gift list for the current room's type into allGifts; with no room info, or a type
 * outside 1–3, allGifts keeps its value.
 */
package com.pelnonor.room.gift

import app.api.ServiceHub
import app.room.ImRoomManager

suspend fun GiftVm.loadGifts() {
    ImRoomManager.roomInfo?.let { item ->
        when (item.roomType) {
            1 -> {
                allGifts.value = ServiceHub.liveRoomApi.getGiftList()
            }
            2 -> {
                allGifts.value = ServiceHub.liveRoomApi.getYuyingGiftList()
            }
            3 -> {
                allGifts.value = ServiceHub.liveRoomApi.getHouseGiftList()
            }
        }
    }
}
