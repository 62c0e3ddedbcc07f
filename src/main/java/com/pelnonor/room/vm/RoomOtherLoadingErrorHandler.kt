/*
 * An error handler that closes the loading dialog on every failure and reports API failures on
 * errorData.
 */
package com.pelnonor.room.vm

import app.network.ApiException
import com.pelnonor.baseswago.model.live.ErrorModel
import com.pelnonor.baseswago.util.PelnonorLoading

internal class RoomOtherLoadingErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Closing the dialog before the type check means non-API failures also close it.
        PelnonorLoading.cancelLoadingDialog()
        if (it is ApiException) {
            viewModel.errorData.value = ErrorModel(it.code, it.message ?: "")
        }
    }
}
