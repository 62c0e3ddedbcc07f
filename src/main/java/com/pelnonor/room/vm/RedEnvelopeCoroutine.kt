/*
 * Claims a red envelope in the current room through the house or normal endpoint, publishes the
 * claimed coin amount to textData, and copies the returned balance to the cached user.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.enum_.RoomType

/**
 * 抢红包协程
 */
internal suspend fun redEnvelopeCoroutine(userId: String, vm: RoomOtherVm) {
    val roomInfo = ImRoomManager.roomInfo ?: return
    val api = ServiceHub.liveRoomApi
    val redEnvelope =
        if (roomInfo.roomType != RoomType.HOUSE.code) {
            api.receiveRedEnvelope(roomInfo.roomId, userId)
        } else {
            api.receiveHouseRedEnvelope(roomInfo.roomId, userId)
        }
    // A null response throws here, before textData or the balance changes.
    vm.textData.value = redEnvelope!!.coin
    // Without cached user info, only textData is updated.
    val userInfo = UserInfo.getUserInfo() ?: return
    userInfo.user_coins = redEnvelope.user_coin
}
