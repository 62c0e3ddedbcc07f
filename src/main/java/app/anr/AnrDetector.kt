/*
 * Watches for this app's process being reported as not responding and records the main thread's
 * stack when that happens. scheduleMonitoring starts a single-thread scheduled executor that runs
 * AnrPollTask, which fetches the ActivityManager and calls checkProcessErrors. For each error
 * entry that is NOT_RESPONDING and has this app's uid, the main looper thread's stack is turned
 * into a JSON array and saved as InstrumentData with the entry's short message. lastStackTrace is
 * kept between polls so the same stack is not saved twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import reports.ReportUploader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public object AnrDetector {
    private val uid = Process.myUid()
    /**
     * With one worker thread, scheduled polls never overlap.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastStackTrace: String? = ""
    private val pollTask: Runnable = AnrPollTask
    @VisibleForTesting
    @JvmStatic
    fun checkProcessErrors(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val processes =
                am!!.getProcessesInErrorState()
            if (processes != null) {
                for (process in processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        process.uid == uid
                    ) {
                        // Samples the main thread's current stack at poll time, not at the moment
                        // the system flagged the process.
                        val thread = Looper.getMainLooper().thread
                        val stackTrace = thread.stackTrace
                        val arr = JSONArray()
                        for (item in stackTrace) {
                            arr.put(item.toString())
                        }
                        // Each frame becomes one string element, so two frames give a two-element
                        // JSON array string. That string is both the key for skipping repeats and
                        // the saved payload.
                        val stackJSON = arr.toString()
                        // the same main thread stack trace is only saved once in a row
                        if (stackJSON != lastStackTrace && ReportUploader.shouldReport(thread)) {
                            lastStackTrace = stackJSON
                            InstrumentData(process.shortMsg, stackJSON).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun scheduleMonitoring() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // A zero initial delay runs the first poll at once, and each later run starts 500 ms
            // after the previous one finishes. Every call adds another schedule, so start guards
            // against repeat calls.
            executor.scheduleWithFixedDelay(pollTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }
}
