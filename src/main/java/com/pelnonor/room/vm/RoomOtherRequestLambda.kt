/*
 * A function for a CoroutineScopeX that runs sendGiftCoroutine with the stored arguments and sends
 * failures to RoomOtherErrorHandler, which posts them to errorLive.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.BaseViewModel

/**
 * Unlike GiftSendRequestLambda, receiveId comes first here, so constructor calls must match this
 * order.
 */
internal class RoomOtherRequestLambda(
    private val receiveId: String,
    private val roomId: String,
    private val giftId: String,
    private val giftBatch: Int,
    private val giftNum: Int,
    private val viewModel: RoomOtherVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            sendGiftCoroutine(receiveId, roomId, giftId, giftBatch, giftNum, viewModel)
        }
        scope.requestError(RoomOtherErrorHandler(viewModel))
    }
}
