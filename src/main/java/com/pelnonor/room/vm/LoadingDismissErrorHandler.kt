/*
 * An error handler that closes the loading dialog and ignores the exception.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.PelnonorLoading

internal object LoadingDismissErrorHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        PelnonorLoading.cancelLoadingDialog()
    }
}
