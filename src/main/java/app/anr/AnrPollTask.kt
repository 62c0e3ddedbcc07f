/*
 * Runs one poll for AnrDetector's executor. It gets the ActivityManager from the SDK's application
 * context and passes it to checkProcessErrors.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object AnrPollTask : Runnable {
    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        // A scheduled task that throws gets no further runs. Ordinary exceptions, such as a failed
        // cast or lookup, are therefore dropped silently so polling keeps going.
        try {
            val am =
                FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as
                        ActivityManager
            AnrDetector.checkProcessErrors(am)
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
