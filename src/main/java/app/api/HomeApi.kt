/*
 * Declares the suspend endpoints the home screen calls: paged user lists, user search, banners,
 * official messages and their summary, and file download. Calls marked @FormUrlEncoded send their
 * parameters as form fields. Every result is declared nullable, so callers must handle a null
 * result.
 */
package app.api

import com.pelnonor.baseswago.model.home.BannerModel
import com.pelnonor.baseswago.model.home.HomeModel
import com.pelnonor.baseswago.model.home.OfficialMsgModel
import com.pelnonor.baseswago.model.home.OfficialSumModel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HomeApi {


    /**
     * 获取首页列表
     */
    @FormUrlEncoded
    @POST("/v3/home/user/list")
    suspend fun getHomeUsers(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("language_type") languageType: Int,
        @Field("page_size") pageSize: Int = 500
    ): HomeModel?


    /**
     * 获取搜索列表
     */
    @FormUrlEncoded
    @POST("/v1/home/search/user/list")
    suspend fun searchUsers(
        @Field("search_condition") condition: String, @Field("page") page: Int,
        @Field("page_size") pageSize: Int
    ): HomeModel?


    /**
     * 获取轮播图
     */
    @POST("/v1/home/rotation/list")
    suspend fun getBanners(): List<BannerModel>?


    /**
     * 官方通知列表
     */
    @FormUrlEncoded
    @POST("/v1/user/official/message/list")
    suspend fun getOfficialMessages(
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int
    ): OfficialMsgModel?


    /**
     * 官方通知摘要
     */
    @POST("/v1/user/official/message/detail")
    suspend fun getOfficialSummary(): OfficialSumModel?


    /**
     * 下载文件
     *
     * @param url 网络链接
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>?


}
