/*
 * Sends one combo gift purchase as a JSON body, publishes the server's response to audioSendGift,
 * then updates the cached coin balance only when the server reports fewer coins.
 */
package com.pelnonor.room.gift

import app.api.ServiceHub
import com.pelnonor.baseswago.util.UserInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun SendComboGiftCoroutine(
    giftReceiveIds: List<String>,
    roomId: String,
    giftId: String,
    giftBatch: Int,
    giftNum: Int,
    isCombo: Int,
    vm: GiftVm
) {
    // Receiver ids keep their list order, and an empty list gives an empty array.
    val receiveIdsArray = JSONArray()
    for (receiveId in giftReceiveIds) {
        receiveIdsArray.put(receiveId)
    }

    val body = JSONObject()
    body.put("room_id", roomId)
    body.put("gift_id", giftId)
    body.put("gift_batch", giftBatch)
    body.put("gift_num", giftNum)
    body.put("is_combo", isCombo)
    body.put("gift_receive_id", receiveIdsArray)

    val requestBody = body.toString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    // The !! throws if the API returns null, so neither audioSendGift nor the balance is updated.
    val response = ServiceHub.liveRoomApi.buyYuyingGift(requestBody)!!

    vm.audioSendGift.value = response

    // Only a lower balance from the server replaces the cached one.
    val currentUser = UserInfo.getUserInfo()
    // Example: cached 500 and server 480 give 480, while server 520 leaves 500.
    if (currentUser != null && response.userCoins.toLong() < currentUser.user_coins.toLong()) {
        currentUser.user_coins = response.userCoins
    }
}
