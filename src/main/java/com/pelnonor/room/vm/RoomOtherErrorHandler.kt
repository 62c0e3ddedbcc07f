/*
 * Posts API failures to errorLive as an ErrorModel and drops every other exception type.
 */
package com.pelnonor.room.vm

import app.network.ApiException
import com.pelnonor.baseswago.model.live.ErrorModel

internal class RoomOtherErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(throwable: Exception) {
        // 错误监听
        if (throwable is ApiException) {
            // A null message is posted as an empty string.
            viewModel.errorLive.value = ErrorModel(throwable.code, throwable.message ?: "")
        }
    }
}
