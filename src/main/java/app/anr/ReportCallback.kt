/*
 * Handles the upload reply for ANR reports. clear() is called on each report it holds only when
 * the response has no error and its JSON body's "success" field is true.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal class ReportCallback(private val reports: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            if (response.error == null) {
                // A null body gives null rather than true, so nothing is cleared. A missing or
                // non-boolean "success" throws JSONException, which is swallowed.
                if (response.jsonObject?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.clear()
                    }
                }
            }
        } catch (e: JSONException) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
