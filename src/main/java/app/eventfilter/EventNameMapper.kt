/*
 * Rewrites event names to a standard name, using a table built from the redacted events entries of
 * the fetched app settings; each entry maps the names in its "value" array to its "key".
 * initialize must run first: it loads the table and turns mapping on only if at least one entry
 * was stored. Until then, mapEventName returns its input unchanged. Every step is wrapped in
 * crash-shield checks. Once the object is marked as crashing, mapEventName returns null instead of
 * a name.
 */
package app.eventfilter

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * 事件名映射器
 * 功能：将不同的event_name映射到标准化名称
 * 例如：add_to_cart1、add_to_cart2、add_to_cart3 都映射到 add_to_cart
 */
object EventNameMapper {

    // 事件映射表：key为标准名称，value为需要映射的原始事件名集合
    private var eventMappings = HashMap<String, HashSet<String>>()
    /**
     * Set to true only by initialize, and only after a non-empty load; nothing here sets it back
     * to false.
     */
    private var enabled = false

    /**
     * 初始化，从服务器配置加载映射关系
     */
    @JvmStatic
    fun initialize() {
        if (CrashShieldHandler.isObjectCrashing(EventNameMapper::class.java)) {
            return
        }

        try {
            loadMappings()
            if (eventMappings.isNotEmpty()) {
                enabled = true
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventNameMapper::class.java)
        }
    }

    private fun loadMappings() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            // With no fetched settings for the current application id, the return skips the reset
            // below, so any earlier table stays as it is.
            val appSetting = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return

            try {
                // The table is replaced before parsing, so a reload drops old mappings; a missing
                // or empty array then leaves it empty.
                eventMappings = HashMap()

                val array = appSetting.redactedEvents ?: return
                if (array.length() == 0) return

                // A JSON error in any entry is swallowed by the inner catch, keeping the entries
                // stored before it.
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    val hasKey = item.has("key")
                    val hasValue = item.has("value")

                    if (hasKey && hasValue) {
                        val key = item.getString("key") ?: continue
                        val valueArray = item.getJSONArray("value")

                        val values = Utility.convertJSONArrayToHashSet(valueArray)
                        if (values != null) {
                            // A repeated key overwrites the earlier set; for two add_to_cart
                            // entries, only the later one's names are mapped.
                            eventMappings[key] = values
                        }
                    }
                }
            } catch (e: Exception) {
                // 配置格式异常时忽略
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * 映射事件名
     * @param eventName 原始事件名
     * @return 映射后的事件名，如果没有匹配规则则返回原名
     */
    @JvmStatic
    fun mapEventName(eventName: String): String? {
        if (CrashShieldHandler.isObjectCrashing(EventNameMapper::class.java)) {
            return null
        }

        try {
            if (enabled) {
                var mappedName: String? = null
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        // Linear scan over every standard name. If an original name sits under
                        // several keys, HashMap iteration order decides the winner. For example,
                        // add_to_cart2 in the set of add_to_cart returns add_to_cart.
                        for (standardName in eventMappings.keys) {
                            val originalNames = eventMappings[standardName] ?: continue
                            if (originalNames.contains(eventName)) {
                                mappedName = standardName
                                break
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
                if (mappedName != null) {
                    return mappedName
                }
            }

            // Reached when mapping is off or no set contains the name, so the original name passes
            // through.
            return eventName
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, EventNameMapper::class.java)
            return null
        }
    }
}
