package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import crash.CrashReporter

internal object AnrPollTask : Runnable {
    override fun run() {
        if (CrashReporter.isCrashing(AnrDetector::class.java)) {
            return
        }
        // Any Exception from one poll is swallowed, so nothing escapes run and the fixed-delay
        // schedule keeps repeating.
        try {
            val am =
                FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as
                        ActivityManager
            AnrDetector.checkProcessErrors(am)
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
