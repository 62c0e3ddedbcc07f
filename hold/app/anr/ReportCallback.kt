package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException
import crash.CrashReporter

internal class ReportCallback(private val reports: List<InstrumentData>) : GraphRequest.b_2 {
    override fun onCompleted(response: GraphResponse) {
        if (CrashReporter.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // Reports are acted on only when there is no error and the body has success true; a
            // missing or non-boolean field is ignored.
            if (response.a() == null) {
                if (response.c()?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.a()
                    }
                }
            }
        } catch (e: JSONException) {
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
