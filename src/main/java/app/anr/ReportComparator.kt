/*
 * Sorts InstrumentData by its own compareTo for sendReports. When AnrReporter is flagged as
 * crashing, or the comparison throws, it returns 0 and treats the pair as equal.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object ReportComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            return 0
        }
        return try {
            o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
            0
        }
    }
}
