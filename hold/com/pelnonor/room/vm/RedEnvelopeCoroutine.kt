package com.pelnonor.room.vm

import app.api.ApiClientHolder
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.enum_.RoomType

/**
 * 抢红包协程
 */
internal suspend fun redEnvelopeCoroutine(userId: String?, vm: RoomOtherVm) {
    // Does nothing when no room is active.
    val roomInfo = ImRoomManager.instance.roomInfo ?: return
    val api = ApiClientHolder.liveRoomApi()
    val redEnvelope =
        if (roomInfo.roomType != RoomType.HOUSE.code) {
            api.receiveRedEnvelope(roomInfo.roomId, userId)
        } else {
            api.receiveHouseRedEnvelope(roomInfo.roomId, userId)
        }
    vm.textData.value = redEnvelope.coin
    // The coin balance is updated only when user info exists.
    val userInfo = UserInfo.userInfo ?: return
    userInfo.user_coins = redEnvelope.user_coin
}
