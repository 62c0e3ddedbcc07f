package cloudbridge

import com.facebook.GraphResponse

/** Keeps the cloud-bridge settings that the Graph answer carries (its first "data" entry). */
object CloudSettingsCallback {
    @Volatile
    var settings: Map<String, Any> = emptyMap()
        private set

    fun onSettingsResponse(response: GraphResponse) {
        val entry = response.jsonObject?.optJSONArray("data")?.optJSONObject(0) ?: return
        val map = HashMap<String, Any>()
        for (key in entry.keys()) {
            map[key] = entry.get(key)
        }
        settings = map
    }
}
