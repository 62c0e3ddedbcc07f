package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.BaseViewModel

internal class RoomOtherRequestLambda(
    private val roomId: String,
    private val userId: String,
    private val token: String,
    private val page: Int,
    private val size: Int,
    private val viewModel: RoomOtherVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    /**
     * Registers the request body and then its error handler; only ApiException failures reach
     * errorLive.
     */
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            sendGiftCoroutine(roomId, userId, token, page, size, viewModel)
        }
        scope.requestError(RoomOtherErrorHandler(viewModel))
    }
}
