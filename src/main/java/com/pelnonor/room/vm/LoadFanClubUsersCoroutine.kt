/*
 * Loads one page of 50 fan club users for the current IM room, using the house endpoint for house
 * rooms. It does nothing when no room is set.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

internal suspend fun loadFanClubUsers(vm: RoomOtherVm, page: Int) {
    ImRoomManager.roomInfo?.run {
        if (this.roomType != RoomType.HOUSE.code) {
            vm.fanClubUser.value = ServiceHub.liveRoomApi.getFansClubUserList(roomId, page, 50)
        } else {
            vm.fanClubUser.value = ServiceHub.liveRoomApi.getHouseFansClubUserList(roomId, page, 50)
        }
    }
}
