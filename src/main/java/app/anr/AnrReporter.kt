/*
 * Entry point for ANR reporting. start uploads reports saved on disk, but only when automatic app
 * event logging is enabled, and then begins AnrDetector's polling. sendReports loads each file
 * that ReportFileFilter accepts, keeps the valid ones, sorts them with ReportComparator and
 * uploads at most five under "anr_reports". ReportCallback then handles the server's reply.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import org.json.JSONArray
import reports.ReportFileFilter
import reports.ReportUploader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public object AnrReporter {
    /**
     * Set to true by the first start and never reset, so start does its work once per process.
     */
    private val sending = AtomicBoolean(false)
    @JvmStatic
    @Synchronized
    public fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet reads and sets the flag in one atomic step, so only one caller sees false.
            if (sending.getAndSet(true)) {
                return
            }
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.scheduleMonitoring()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    public fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportFiles: Array<File> =
                ReportUploader.getReportDir()?.listFiles(ReportFileFilter) ?: arrayOf()
            val validReports =
                reportFiles.map { file -> InstrumentData.Builder.load(file) }
                    .filter { report -> report.isValid() }
                    .sortedWith(ReportComparator)
            val reports = JSONArray()
            // With 8 valid reports, indices 0 to 4 are sent; with 3, all three are sent.
            for (i in 0 until min(validReports.size, 5)) {
                reports.put(validReports[i])
            }
            // The callback gets every valid report, not only the ones sent, so a successful reply
            // calls clear() on all of them.
            ReportUploader.upload("anr_reports", reports, ReportCallback(validReports))
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
