package com.pelnonor.room.gift

import app.api.ApiClientHolder
import app.room.ImRoomManager

/**
 * Does nothing without room info. Room types other than 1 to 3 leave allGifts unchanged.
 */
suspend fun GiftVm.loadGifts() {
    ImRoomManager.instance.getRoomInfo()?.let { item ->
        when (item.roomType) {
            1 -> {
                allGifts.value = ApiClientHolder.liveRoomApi.getGiftList()
            }
            2 -> {
                allGifts.value = ApiClientHolder.liveRoomApi.getYuyingGiftList()
            }
            3 -> {
                allGifts.value = ApiClientHolder.liveRoomApi.getHouseGiftList()
            }
        }
    }
}
