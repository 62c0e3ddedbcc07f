/*
 * Wraps a gift purchase through buyGiftV3 as a block run against a CoroutineScopeX, using the same
 * constructor arguments as the buyHouseGift variant. Invoking it registers a request block and an
 * error block. The request block calls the endpoint, posts the response to giftSend and may lower
 * the cached coins. The error block reports ApiException on giftError.
 */
package com.pelnonor.room.gift

import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.ErrorModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.UserInfo
import app.network.ApiException
import app.live.pk.PKListenerManager

internal class SendGiftRequestBlock(
    private val userId: String,
    private val liveId: String,
    private val giftId: Int,
    private val toRtcUid: String,
    private val giftNum: Int,
    private val shortcutOrCombo: Int,
    private val viewModel: GiftVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData({
            // pkId is read when the block executes. A null response throws at the !!, leaving
            // giftSend and the cached balance untouched.
            val response = ServiceHub.liveRoomApi.buyGiftV3(
                userId,
                liveId,
                giftId,
                toRtcUid,
                giftNum,
                shortcutOrCombo,
                PKListenerManager.pkId
            )!!
            LogUtil.d("送礼", "接口调用成功--" + System.currentTimeMillis())
            viewModel.giftSend.value = response

            // Only a lower balance from the server replaces the cached one.
            val currentUser = UserInfo.getUserInfo()
            // Example: cached 1000 and server 900 give 900, while server 1000 or more keeps 1000.
            if (currentUser != null && response.user_coins.toLong() < currentUser.user_coins.toLong()) {
                currentUser.user_coins = response.user_coins
            }
        })

        // Exceptions other than ApiException produce no giftError value.
        scope.requestError({
            if (it is ApiException) {
                viewModel.giftError.value = ErrorModel(it.code, it.message ?: "")
            }
        })
    }
}
