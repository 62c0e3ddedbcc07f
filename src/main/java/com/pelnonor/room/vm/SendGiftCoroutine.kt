/*
 * Builds a JSON gift purchase request for one receiver, posts it to the voice gift endpoint,
 * publishes the response to audioGiftData, and lowers the cached user's coin balance when the
 * server reports fewer coins.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import com.pelnonor.baseswago.util.UserInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 发送礼物协程
 */
internal suspend fun sendGiftCoroutine(
    receiveId: String,
    roomId: String,
    giftId: String,
    giftBatch: Int,
    giftNum: Int,
    viewModel: RoomOtherVm
) {
    // gift_receive_id is sent as a JSON array, even though it holds only the single receiveId.
    val idsArr = JSONArray()
    idsArr.put(receiveId)
    val paramJson = JSONObject().apply {
        put("room_id", roomId)
        put("gift_id", giftId)
        put("gift_batch", giftBatch)
        put("gift_num", giftNum)
        put("gift_receive_id", idsArr)
    }
    val body = paramJson.toString().toRequestBody(
        "application/json; charset=UTF-8".toMediaTypeOrNull()
    )
    val sendGift = ServiceHub.liveRoomApi.buyYuyingGiftV4(body)
    viewModel.audioGiftData.value = sendGift
    val userInfo = UserInfo.getUserInfo() ?: return
    val parseLong = sendGift!!.userCoins.toLong()
    // The balance only goes down: a server value of 80 against a cached 100 replaces it, while 120
    // leaves 100 in place.
    if (parseLong < userInfo.user_coins.toLong())
        userInfo.user_coins = sendGift.userCoins
}
