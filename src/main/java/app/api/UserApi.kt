package app.api

import com.pelnonor.baseswago.model.LoginModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {


    /**
     * 根据登录来源登录
     *
     * @param source 登录来源
     * @param secret 登录密钥
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    suspend fun loginBySource(
        @Field("login_source") source: String,
        @Field("secret") secret: String
    ): LoginModel?


    /**
     * 根据账号登录
     *
     * @param account 账号
     * @param secret  登录密钥
     * @param source  登录来源
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    suspend fun loginByAccount(
        @Field("user_account") account: String,
        @Field("secret") secret: String,
        @Field("login_source") source: String
    ): LoginModel?


    /**
     * 获取IM签名
     */
    @POST("/v1/user/get/im/sign")
    suspend fun getImSign(): LoginModel?

}
