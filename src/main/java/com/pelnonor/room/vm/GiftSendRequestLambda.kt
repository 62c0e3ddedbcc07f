package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.BaseViewModel

internal class GiftSendRequestLambda(
    private val roomId: String,
    private val userId: String,
    private val giftId: Int,
    private val giftType: String,
    private val num: Int,
    private val giftPrice: Int,
    private val viewModel: RoomOtherVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    /**
     * Sends the gift with the captured arguments; API failures go to sendError instead of
     * giftSendData.
     */
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            giftSendCoroutine(roomId, userId, giftId, giftType, num, giftPrice, viewModel)
        }
        scope.requestError(RoomOtherGiftErrorHandler(viewModel))
    }
}
