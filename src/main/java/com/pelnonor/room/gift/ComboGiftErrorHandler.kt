/*
 * Turns a failed combo-gift send into an ErrorModel on the view model's sendError; any exception
 * other than ApiException is ignored.
 */
package com.pelnonor.room.gift

import com.pelnonor.baseswago.model.live.ErrorModel
import app.network.ApiException

internal class ComboGiftErrorHandler(private val viewModel: GiftVm) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        if (exception is ApiException) {
            viewModel.sendError.value = ErrorModel(exception.code, exception.message ?: "")
        }
    }
}
