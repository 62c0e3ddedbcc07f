package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.w0_2
import org.json.JSONArray
import reports.ReportFileFilter
import reports.ReportUploader
import crash.CrashReporter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public object AnrReporter {
    private val sending = AtomicBoolean(false)
    @JvmStatic
    @Synchronized
    public fun start() {
        if (CrashReporter.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // Only the first call gets past here, since the flag is never reset.
            if (sending.getAndSet(true)) {
                return
            }
            // Stored reports are sent only when automatic event logging is on, but monitoring is
            // scheduled either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.scheduleMonitoring()
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    public fun sendReports() {
        if (CrashReporter.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            if (w0_2.J()) {
                return
            }
            val reportFiles: Array<File> =
                ReportUploader.getReportDir()?.listFiles(ReportFileFilter.INSTANCE) ?: arrayOf()
            val validReports =
                reportFiles.map { file -> InstrumentData.a_2.a(file) }
                    .filter { report -> report.c() }
                    .sortedWith(ReportComparator)
            val reports = JSONArray()
            // At most five sorted reports go into the payload; with 8 valid files, the first 5 are
            // sent.
            for (i in 0 until min(validReports.size, 5)) {
                reports.put(validReports[i])
            }
            ReportUploader.upload("anr_reports", reports, ReportCallback(validReports))
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
