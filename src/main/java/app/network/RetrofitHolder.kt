/*
 * Process-wide singleton holding the shared Retrofit instance and its OkHttpClient. The init block
 * builds the client once, with the domain-switch, signing and status interceptors run in that
 * order and 20-second connect and read timeouts. rebuildRetrofit makes a new Retrofit on the same
 * client and Gson, reading the current apiBaseUrl.
 */
package app.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitHolder {
    private val gson: Gson = Gson()
    private var client: OkHttpClient? = null
    var retrofit: Retrofit
        private set

    /**
     * Call this after AppConfig.apiBaseUrl changes; service proxies created from the earlier
     * Retrofit keep the old base URL.
     */
    fun rebuildRetrofit() {
        retrofit = Retrofit.Builder()
            .baseUrl(app.config.AppConfig.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory(gson))
            .client(client).build()
    }

    init {
        val builder = OkHttpClient.Builder()
        // 域名切换拦截器
        builder.addInterceptor(DomainSwitchInterceptor())
        // 公共参数拦截器
        builder.addInterceptor(SignInterceptor())
        builder.addInterceptor(StatusInterceptor())
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        client = builder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(app.config.AppConfig.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory(gson))
            .client(client)
            .build()
    }
}
