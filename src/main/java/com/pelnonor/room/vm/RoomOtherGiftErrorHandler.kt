/*
 * Posts gift-send API failures to sendError as an ErrorModel and ignores non-API exceptions.
 */
package com.pelnonor.room.vm

import app.network.ApiException
import com.pelnonor.baseswago.model.live.ErrorModel

internal class RoomOtherGiftErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(th: Exception) {
        if (th is ApiException) {
            viewModel.sendError.value = ErrorModel(th.code, th.message ?: "")
        }
    }
}
