/*
 * When the feature check reports the feature enabled, builds a GET Graph request for the app's
 * cloudbridge_settings path, logs it under APP_EVENTS and runs it asynchronously, with the
 * response passed to CloudSettingsCallback.onSettingsResponse. When the check reports disabled,
 * nothing is sent.
 */
package app.cloudsettings

import cloudbridge.CloudSettingsCallback
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import org.json.JSONException

object CloudBridgeFeature : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            try {
                val request = GraphRequest(
                    null,
                    FacebookSdk.getApplicationId() + "/cloudbridge_settings",
                    null,
                    HttpMethod.GET,
                    GraphRequest.Callback { response -> CloudSettingsCallback.onSettingsResponse(response) }
                )
                Logger.log(LoggingBehavior.APP_EVENTS, "d1.b", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                // Returns at once; the result arrives later through the callback given to the
                // request.
                request.executeAsync()
            } catch (e: JSONException) {
                // A JSONException raised while building or starting the request is only logged
                // with its stack trace, so the settings are simply not fetched.
                Logger.log(LoggingBehavior.APP_EVENTS, "d1.b", " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
            }
        }
    }
}
