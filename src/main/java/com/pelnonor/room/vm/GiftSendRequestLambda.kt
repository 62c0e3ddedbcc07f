/*
 * Packs the gift-send arguments into a function for a CoroutineScopeX, which runs
 * giftSendCoroutine as the request body and passes failures to RoomOtherGiftErrorHandler.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.BaseViewModel

internal class GiftSendRequestLambda(
    private val roomId: String,
    private val giftId: String,
    private val giftBatch: Int,
    private val receiveId: String,
    private val isCombo: Int,
    private val giftNum: Int,
    private val viewModel: RoomOtherVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            giftSendCoroutine(roomId, giftId, giftBatch, receiveId, isCombo, giftNum, viewModel)
        }
        // Failures go to sendError, not to errorLive.
        scope.requestError(RoomOtherGiftErrorHandler(viewModel))
    }
}
