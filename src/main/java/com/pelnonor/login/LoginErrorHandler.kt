package com.pelnonor.login

import com.pelnonor.baseswago.util.PelnonorLoading
import app.network.ApiException

internal object LoginErrorHandler : Function1<Exception, Unit> {
    override operator fun invoke(exception: Exception) {
        // Only API errors close the loading dialog; other exceptions leave it shown.
        if (exception is ApiException) {
            PelnonorLoading.cancelLoadingDialog()
        }
    }
}
