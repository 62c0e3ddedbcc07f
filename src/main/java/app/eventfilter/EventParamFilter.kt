/*
 * Removes sensitive parameter keys from an event's parameter map, using rules from the sensitive
 * params entries of the fetched app settings. initialize loads two kinds of rule and enables
 * filtering if either is non-empty: a default key set, from the entry named "_MTSDK_Default_",
 * that applies to every event, and per-event key sets. filterParams then edits the caller's map in
 * place. It records the removed keys as a JSON array string under "_filteredKey". Crash-shield
 * checks guard each stage.
 */
package app.eventfilter

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray

object EventParamFilter {

    /**
     * Keys removed from the parameters of every event.
     */
    private var defaultKeys = HashSet<String>()
    /**
     * Event name mapped to keys removed only for that event.
     */
    private var eventKeys = HashMap<String, HashSet<String>>()
    private var enabled = false

    @JvmStatic
    fun initialize() {
        if (CrashShieldHandler.isObjectCrashing(EventParamFilter::class.java)) {
            return
        }

        try {
            loadFilters()
            // Recomputed on every call, so a reload that yields no rules turns filtering off.
            enabled = if (defaultKeys.isEmpty() && eventKeys.isEmpty()) false else true
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, EventParamFilter::class.java)
        }
    }

    private fun loadFilters() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            val setting = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return

            try {
                // Both tables are reset before parsing; an absent or empty array leaves them
                // empty.
                defaultKeys = HashSet()
                eventKeys = HashMap()

                val defaultArray = setting.sensitiveParams ?: return
                if (defaultArray.length() == 0) {
                    return
                }

                for (i in 0 until defaultArray.length()) {
                    val item = defaultArray.getJSONObject(i)
                    val hasKey = item.has("key")
                    val hasValue = item.has("value")
                    if (!hasKey || !hasValue) continue

                    val eventName = item.getString("key")
                    val array = item.getJSONArray("value")

                    if (eventName != null && array != null) {
                        val keys = Utility.convertJSONArrayToHashSet(array)
                        if (keys != null) {
                            // The reserved name selects the default set, and a later entry with
                            // that name replaces it. A repeated event name likewise replaces its
                            // earlier set.
                            if (eventName == "_MTSDK_Default_") {
                                defaultKeys = keys
                            } else {
                                eventKeys.put(eventName, keys)
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
                // 配置格式异常时忽略
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    @JvmStatic
    fun filterParams(params: MutableMap<String, String>, eventName: String) {
        if (CrashShieldHandler.isObjectCrashing(EventParamFilter::class.java)) {
            return
        }

        try {
            if (!enabled) return
            // Exits early when no rule could apply to this event.
            if (defaultKeys.isEmpty() && !eventKeys.containsKey(eventName)) {
                return
            }

            val deletedArray = JSONArray()
            var eventFilters: HashSet<String>? = null

            try {
                eventFilters = eventKeys[eventName]

                // Iterates a copy of the key set because params is modified inside the loop.
                val keys = ArrayList<String>(params.keys)
                for (key in keys) {
                    var shouldDelete = false
                    if (!CrashShieldHandler.isObjectCrashing(this)) {
                        try {
                            // Example: defaultKeys {email}, eventKeys[purchase] {phone}, params
                            // {email, phone, value} for purchase. email and phone are removed, and
                            // value is kept.
                            if (this.defaultKeys.contains(key)) {
                                shouldDelete = true
                            } else if (eventFilters != null && !eventFilters.isEmpty() && eventFilters.contains(key)) {
                                shouldDelete = true
                            }
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, this)
                        }
                    }

                    if (shouldDelete) {
                        params.remove(key)
                        deletedArray.put(key)
                    }
                }
            } catch (ignored: Exception) {
            }

            // Keys removed before an exception stopped the loop are still recorded here. Example
            // result: _filteredKey = ["email","phone"].
            if (deletedArray.length() > 0) {
                // Added after filtering, so it is never checked against the rules; it overwrites
                // any caller value under that name.
                params.put("_filteredKey", deletedArray.toString())
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, EventParamFilter::class.java)
        }
    }
}
