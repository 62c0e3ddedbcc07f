/*
 * Error callback that dismisses the loading dialog and sets flagData to false so observers see the
 * failure.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.PelnonorLoading

/**
 * 隐藏加载对话框
 */
internal class HideLoadingErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        PelnonorLoading.cancelLoadingDialog()
        viewModel.flagData.value = false
    }
}
