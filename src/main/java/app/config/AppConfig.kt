package app.config

import com.pelnonor.app.R
import com.pelnonor.baseswago.util.AppContext

/**
 * Values the app takes from its settings and from the server's config.
 */
object AppConfig {
    private var baseUrl: String? = null

    /** The API base URL: the system property pelnonor.api.url, else the api_base_url setting, until the config replaces it. */
    val apiBaseUrl: String
        get() = baseUrl ?: (System.getProperty("pelnonor.api.url")
            ?: AppContext.getContext().getString(R.string.api_base_url)).also { baseUrl = it }

    @JvmStatic
    fun setApiBaseUrl(url: String) {
        baseUrl = url
    }

    var agoraAppId: String = ""
        private set
    var imAppId: Int = 0
        private set
    var customPath: String = ""
        private set

    fun setAgoraAppId(id: String) {
        agoraAppId = id
    }

    fun setImAppId(id: Int) {
        imAppId = id
    }

    fun setCustomPath(path: String) {
        customPath = path
    }

    /** The server config the splash screen saved, or null before one was saved. */
    fun readConfigModel(): com.pelnonor.baseswago.model.ConfigModel? {
        val json = com.pelnonor.baseswago.util.SpUtil.readString(com.pelnonor.baseswago.util.SpUtil.PELNONOR_CONFIG)
        return if (json.isNullOrEmpty()) null
        else com.google.gson.Gson().fromJson(json, com.pelnonor.baseswago.model.ConfigModel::class.java)
    }

    /** The gold-coin ranking web page; the config gives none, so it stays empty until set. */
    var goldCoinRankUrl: String = ""
}
