/*
 * Error callback that shows the exception message as a short toast, then resets the rank list to
 * null.
 */
package com.pelnonor.room.vm

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext

/**
 * 错误Toast
 */
internal class ErrorToastHandler(private val viewModel: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        Toast.makeText(AppContext.getContext(), p1.message, Toast.LENGTH_SHORT).show()
        viewModel.rankList.value = null
    }
}
