/*
 * Loads a fans rank page for the given room id and publishes the list and total. The current
 * room's type picks the house or normal endpoint, and nothing happens without a current room.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

internal suspend fun loadRankList(roomId: String, page: Int, pageSize: Int, otherVm: RoomOtherVm) {
    ImRoomManager.roomInfo?.let {
        if (it.roomType != RoomType.HOUSE.code) {
            val respRankList = ServiceHub.liveRoomApi.getFansRankList(roomId, page, pageSize, 20)
            otherVm.rankList.value = respRankList?.list
            otherVm.stringLiveData.value = respRankList?.total
        } else {
            val respRankList = ServiceHub.liveRoomApi.getHouseFansRankList(roomId, page, pageSize, 20)
            otherVm.rankList.value = respRankList?.list
            otherVm.stringLiveData.value = respRankList?.total
        }
    }
}
