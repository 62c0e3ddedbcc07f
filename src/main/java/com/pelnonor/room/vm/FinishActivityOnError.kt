/*
 * An (Exception) -> Unit handler that ignores the error itself and finishes the current activity,
 * if there is one.
 */
package com.pelnonor.room.vm

import com.pelnonor.baseswago.util.ActivityManagerUtil

internal object FinishActivityOnError : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (ActivityManagerUtil.get().currentActivity() != null) {
            ActivityManagerUtil.get().currentActivity()!!.finish()
        }
    }
}
