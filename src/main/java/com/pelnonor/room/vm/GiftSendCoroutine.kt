/*
 * Buys a gift through the live-room API, posts the response to giftSendData, then updates the
 * cached user's coin balance from that response.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.live.pk.PKListenerManager
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.UserInfo

internal suspend fun giftSendCoroutine(roomId: String, giftId: String, giftBatch: Int, receiveId: String, isCombo: Int, giftNum: Int, viewModel: RoomOtherVm) {
    // The request includes PKListenerManager.pkId as it stands when this coroutine runs.
    val model = ServiceHub.liveRoomApi.buyGiftV4(roomId, giftId, giftBatch, receiveId, isCombo, giftNum, pkId = PKListenerManager.pkId)
    LogUtil.d("送礼", "接口调用成功--${System.currentTimeMillis()}")
    // Observers receive the response before the cached balance is adjusted.
    viewModel.giftSendData.value = model
    UserInfo.getUserInfo()?.let {
        // only lower the cached balance, never raise it from a response
        if (model!!.user_coins.toLong() < it.user_coins.toLong()) {
            it.user_coins = model.user_coins
        }
    }
}
