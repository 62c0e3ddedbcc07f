package reports

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/** Where the ANR reports are kept, which ones count, and how they are sent. */
object ReportUploader {

    /** A thread counts when its stack passes through the Facebook SDK. */
    fun shouldReport(thread: Thread): Boolean =
        thread.stackTrace.any { it.className.startsWith("com.facebook") }

    fun getReportDir(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Posts the reports to the app's instruments edge, under the given key. */
    fun upload(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        val params = Bundle()
        params.putString(key, reports.toString())
        GraphRequest(null, FacebookSdk.getApplicationId() + "/instruments", params, HttpMethod.POST, callback)
            .executeAsync()
    }
}
