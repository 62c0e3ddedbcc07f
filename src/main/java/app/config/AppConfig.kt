package app.config

import com.google.gson.Gson
import com.pelnonor.app.R
import com.pelnonor.baseswago.model.ConfigModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.SpUtil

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

    /** The config the splash screen saved, or null before it has one. */
    fun readConfigModel(): ConfigModel? =
        SpUtil.readString(SpUtil.PELNONOR_CONFIG).takeUnless { it.isNullOrEmpty() }
            ?.let { Gson().fromJson(it, ConfigModel::class.java) }

    /** Web pages the mine screen opens; the server config in this commit sets none of them. */
    var rechargeDetailUrl: String = ""
    var withdrawalCustomerUrl: String = ""

    /** The gold-coin ranking web page: the gold_coin_rank_url setting, on the API's host unless it is a whole address. */
    val goldCoinRankUrl: String
        get() = AppContext.getContext().getString(R.string.gold_coin_rank_url).let { if (it.contains("://")) it else apiBaseUrl + it }

    /** Folders under the app's files dir for cached images, unzipped effects and games; made on first use. */
    val pelnonorFilePath: String
        get() = java.io.File(AppContext.getContext().filesDir, "pelnonor").apply { mkdirs() }.absolutePath
    val lottieFilePath: String
        get() = java.io.File(AppContext.getContext().filesDir, "lottie").apply { mkdirs() }.absolutePath

    fun getGameFilePath(): String? = java.io.File(AppContext.getContext().filesDir, "game").apply { mkdirs() }.absolutePath
}
