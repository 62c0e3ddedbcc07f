package app.anr

import com.facebook.internal.instrument.InstrumentData
import crash.CrashReporter

internal object ReportComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        if (CrashReporter.isCrashing(AnrReporter::class.java)) {
            return 0
        }
        // Treats the pair as equal whenever the reporter is disabled or the comparison throws.
        return try {
            o1.b(o2)
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, AnrReporter::class.java)
            0
        }
    }
}
