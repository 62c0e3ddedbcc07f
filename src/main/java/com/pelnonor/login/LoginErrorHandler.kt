package com.pelnonor.login

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.PelnonorLoading
import app.network.ApiException

internal object LoginErrorHandler : Function1<Exception, Unit> {
    override operator fun invoke(exception: Exception) {
        // requestData2 has already toasted an API error; any other failure (e.g. no network) is told here.
        PelnonorLoading.cancelLoadingDialog()
        if (exception !is ApiException) {
            Toast.makeText(AppContext.getContext(), R.string.connect_error_retry, Toast.LENGTH_SHORT).show()
        }
    }
}
