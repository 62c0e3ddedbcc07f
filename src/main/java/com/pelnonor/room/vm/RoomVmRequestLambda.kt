/*
 * A function for a CoroutineScopeX that loads room users at a position through roomUserLoader and
 * resets roomUser on failure.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.BaseViewModel

internal class RoomVmRequestLambda(
    private val position: Int,
    private val viewModel: RoomVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            roomUserLoader(position, viewModel)
        }
        scope.requestError(RoomVmErrorReset(viewModel))
    }
}
