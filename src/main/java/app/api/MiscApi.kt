/*
 * Declares endpoints for posting an error message as a form field and for fetching configuration.
 */
package app.api

import com.pelnonor.baseswago.model.ConfigModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Because the pushError path has no leading slash, Retrofit resolves it against the base URL's
 * path.
 */
interface MiscApi {


    /**
     * 推送错误日志
     */
    @FormUrlEncoded
    @POST("android/error/push")
    suspend fun pushError(@Field("message") message: String): Any?


    /**
     * 获取配置
     */
    @POST("/v1/home/config")
    suspend fun getConfig(): ConfigModel?

}
