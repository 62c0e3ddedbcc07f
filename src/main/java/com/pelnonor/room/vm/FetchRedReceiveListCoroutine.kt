/*
 * Loads who received a given red envelope and stores that list in RoomOtherVm, using the house
 * endpoint only for house rooms.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType

/**
 * 加载红包领取列表
 */
internal suspend fun fetchRedReceiveListCoroutine(redEnvelopeId: String, vm: RoomOtherVm) {
    // With no current room, the function returns and the existing list is kept.
    val roomInfo = ImRoomManager.roomInfo ?: return
    val api = ServiceHub.liveRoomApi
    if (roomInfo.roomType != RoomType.HOUSE.code) {
        val receiveList = api.getRedEnvelopeDetail(redEnvelopeId)
        // A null detail response stores null and clears the list.
        vm.redReceiveList.value = receiveList?.list
    } else {
        val receiveList = api.getHouseRedEnvelopeDetail(redEnvelopeId)
        vm.redReceiveList.value = receiveList?.list
    }
}
