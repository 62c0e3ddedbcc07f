/*
 * Holds the events the download flow emits: an error, a progress step with byte counts and
 * fraction, or the result Uri.
 */
package com.pelnonor.baseswago.util

import android.net.Uri

sealed class DowloadStatus {
    class DowloadErron(val t: Throwable) : DowloadStatus()
    class DowloadProcess(val currentLength: Long, val length: Long, val process: Float) :
        DowloadStatus()

    class DowloadSuccess(val uri: Uri) : DowloadStatus()
}
