/*
 * Filters analytics data using deprecation rules parsed from the fetched app settings'
 * restrictive-data JSON. enable turns filtering on and loads the rules. Until then, both remove
 * methods return without touching their input. The loader fills a set of event names to drop and a
 * list of per-event parameter rules. removeDeprecatedEvents and removeDeprecatedParams read these
 * and edit the caller's collection in place.
 */
package app.events.filter

import androidx.annotation.RestrictTo
import app.cloudsettings.AnalyticsEvent
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject

/**
 * Drops events and parameters marked deprecated in the fetched app settings. Every entry point
 * returns early while CrashShieldHandler reports this class as crashing.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {

    /**
     * Keys whose entry has is_deprecated_event true. Only ever added to, so names from earlier
     * loads stay after a reload.
     */
    private val deprecatedEventNames: MutableSet<String> = HashSet()
    /**
     * One rule per settings key that is not a deprecated event. Rebuilt on each successful parse.
     */
    private val deprecatedParamRules = mutableListOf<DeprecatedParamRule>()
    private var enabled = false

    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // Set before loading, so filtering is on even when no settings exist. With empty
            // collections, nothing is removed.
            enabled = true
            loadDeprecatedConfig()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    private fun loadDeprecatedConfig() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        // Parse errors, as Exception, are swallowed without reporting. Only other Throwables reach
        // CrashShieldHandler.
        try {
            val appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                ?: return
            val restrictiveParamJson = appSettings.restrictiveDataSetting
            if (restrictiveParamJson != null && restrictiveParamJson.isNotEmpty()) {
                val restrictiveParamJsonObject = JSONObject(restrictiveParamJson)

                // Cleared only after the JSON parses, so a malformed string keeps the previous
                // rules. A throw later in the loop leaves a partly rebuilt list.
                deprecatedParamRules.clear()
                // Example: {old:{is_deprecated_event:true}, buy:{deprecated_param:[a,b]}} adds old
                // to the name set and a rule buy with [a, b]. A key with neither field gives a
                // rule with an empty list, which removes nothing.
                for (key in restrictiveParamJsonObject.keys()) {
                    val param = restrictiveParamJsonObject.getJSONObject(key)
                    if (param != null) {
                        if (param.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                            continue
                        }
                        val deprecatedParams = param.optJSONArray("deprecated_param")
                        val rule = DeprecatedParamRule(key, mutableListOf())
                        if (deprecatedParams != null) {
                            rule.setParams(Utility.convertJSONArrayToList(deprecatedParams))
                        }
                        deprecatedParamRules.add(rule)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // no op if not initialized
            if (!enabled) {
                return
            }
            // Keys are copied first because removing from the map while iterating its live key set
            // would throw ConcurrentModificationException.
            val savedParamKeys = mutableListOf<String>()
            for (key in parameters.keys) {
                savedParamKeys.add(key)
            }

            // Loops over a copy of the rule list. Every rule whose name equals eventName is
            // applied.
            for (rule in ArrayList(deprecatedParamRules)) {
                if (rule.getName() != eventName) {
                    continue
                }
                for (param in savedParamKeys) {
                    if (rule.getParams().contains(param)) {
                        parameters.remove(param)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // no op if not initialized
            if (!enabled) {
                return
            }
            val eventsIter = events.iterator()
            while (eventsIter.hasNext()) {
                // Exact name match. Iterator removal shrinks the caller's list in place, e.g.
                // [old, buy] becomes [buy].
                if (deprecatedEventNames.contains(eventsIter.next().name)) {
                    eventsIter.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Pairs a fixed event name with a replaceable list of parameter names to strip.
     */
    class DeprecatedParamRule {
        private var name: String
        private var params: List<String>

        constructor(mName: String, mParams: List<String>) {
            name = mName
            params = mParams
        }

        fun getParams(): List<String> {
            return params
        }

        fun getName(): String {
            return name
        }

        fun setParams(params: List<String>) {
            this.params = params
        }
    }

}
