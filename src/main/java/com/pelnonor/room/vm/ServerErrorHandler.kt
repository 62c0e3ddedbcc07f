/*
 * Error callback that acts only on ApiException, storing its code in counterData and toasting its
 * message; other exceptions are ignored.
 */
package com.pelnonor.room.vm

import android.widget.Toast
import app.network.ApiException
import com.pelnonor.baseswago.util.AppContext

/**
 * API错误
 */
internal class ServerErrorHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        if (p1 is ApiException) {
            viewModel.counterData.value = p1.code
            Toast.makeText(AppContext.getContext(), p1.message, Toast.LENGTH_SHORT).show()
        }
    }
}
