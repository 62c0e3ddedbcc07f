/*
 * Creates a DowloadBuild and applies block to configure it; the caller must still call
 * startDowload.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import retrofit2.Response
import okhttp3.ResponseBody

suspend fun dowload(
    context: Context,
    response: Response<ResponseBody>,
    block: DowloadBuild.() -> Unit
): DowloadBuild {
    return DowloadBuild(response, context).apply {
        block()
    }
}
