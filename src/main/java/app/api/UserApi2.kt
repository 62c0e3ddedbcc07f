/*
 * Declares suspend Retrofit endpoints for the current user's profile, other users' details, file
 * upload, follows and blacklists, room admins, a product store, tasks, password changes and level
 * rules. Every method is a POST. Methods marked FormUrlEncoded send their Field arguments as form
 * pairs, uploadFile sends a single multipart part, and updatePersonalInfo sends UploadInfo as the
 * request body. Retrofit supplies the implementation, and each call suspends until the response is
 * converted to the declared return type; methods with no return type discard the body.
 */
package app.api

import com.pelnonor.baseswago.model.BlackListModel
import com.pelnonor.baseswago.model.OtherUserInfoModel
import com.pelnonor.baseswago.model.PicModel
import com.pelnonor.baseswago.model.RoomManagerModel
import com.pelnonor.baseswago.model.UploadInfo
import com.pelnonor.baseswago.model.UserInfoModel
import com.pelnonor.baseswago.model.mine.LevelModel
import com.pelnonor.baseswago.model.mine.RoomBlackBean
import com.pelnonor.baseswago.model.mine.RoomBlackModel
import com.pelnonor.baseswago.model.mine.StoreProductModel
import com.pelnonor.baseswago.model.mine.TaskModel

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 用户基础信息：更新、获取用户、关注、拉黑
 */
interface UserApi2 {

    @POST("/v1/user/info")
    suspend fun getUserInfo(): UserInfoModel

    @FormUrlEncoded
    @POST("/v1/user/detail")
    suspend fun getOtherUserInfo(
        @Field("id") userId: String,
        @Field("room_id") roomId: String,
    ): OtherUserInfoModel

    /**
     * The caller builds the MultipartBody.Part, so its form name and file name are set there; the
     * response is read as PicModel.
     */
    @POST("/v1/upload/file")
    @Multipart
    suspend fun uploadFile(@Part file: MultipartBody.Part): PicModel

    @POST("/v1/user/out")
    suspend fun signOut(): Any?

    @POST("/v1/user/modify")
    suspend fun updatePersonalInfo(@Body uploadInfo: UploadInfo)

    @FormUrlEncoded
    @POST("/v1/user/report")
    suspend fun report(
        @Field("report_user_id") platformUserId: String,
        @Field("report_content") reportContent: String,
    )

    /**
     * Kotlin callers that omit blackType send black_type=1.
     */
    @FormUrlEncoded
    @POST("/v1/user/add/black")
    suspend fun addBlack(
        @Field("user_black_id") userId: String,
        @Field("black_type") blackType: Int = 1,
    )

    /**
     * The follow list is read into BlackListModel, the same type that listBlacks returns.
     */
    @FormUrlEncoded
    @POST("/v1/user/follow/list")
    suspend fun followList(
        @Field("page") page: Int,
        @Field("list_type") followType: Int,
        @Field("page_size") pageSize: Int
    ): BlackListModel

    /**
     * type is sent unchanged as the type field; no value is checked on this side.
     */
    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/set/room/admin")
    suspend fun setRoomAdmin(
        @Field("room_id") roomId: String,
        @Field("user_id") userId: String,
        @Field("type") type: Int,
    )

    @FormUrlEncoded
    @POST("/v1/user/follow")
    suspend fun follow(
        @Field("user_follow_id") userId: String,
        @Field("follow_type") followType: Int,
        @Field("broadcast_id") broadcastId: String,
    )

    /*
    商店
     */

    @POST("/v1/user/coin/product/list")
    suspend fun listCoinProducts(): StoreProductModel

    @POST("/v1/user/exist/product/list")
    suspend fun listMyProducts(): StoreProductModel

    /**
     * The result is typed Any?, so callers get whatever the converter produces, which may be null.
     */
    @FormUrlEncoded
    @POST("/v1/user/buy/product")
    suspend fun buyProduct(@Field("product_id") productId: Long): Any?

    @FormUrlEncoded
    @POST("/v1/user/exist/product/chose")
    suspend fun setChoseProduct(@Field("product_id") productId: Long)

    /**
     * The loginType argument is sent as task_type.
     */
    @FormUrlEncoded
    @POST("/v1/task/list")
    suspend fun taskList(@Field("task_type") loginType: Int): List<TaskModel>

    @FormUrlEncoded
    @POST("/v1/task/complete")
    suspend fun completelistItem(
        @Field("id") taskId: String,
    )

    /**
     * resetPassword and rePassWord post to the same path and differ only in that rePassWord also
     * sends old_password.
     */
    @FormUrlEncoded
    @POST("/v1/user/password/reset")
    suspend fun resetPassword(
        @Field("password") password: String,
        @Field("repeat_password") repeatPassword: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/user/password/reset")
    suspend fun rePassWord(
        @Field("old_password") oldPassword: String,
        @Field("password") password: String,
        @Field("repeat_password") repeatPassword: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/user/level/rule/list")
    suspend fun levelList(
        @Field("level_type") level_type: Int,
    ): ArrayList<LevelModel>

    /**
     * Unlike setRoomAdmin, this call takes no room id; only page and page_size are sent.
     */
    @POST("/v1/rtc/broadcast/room/admin/list")
    @FormUrlEncoded
    suspend fun listAdmins(
        @Field("page") page: Int,
        @Field("page_size") size: Int
    ): RoomManagerModel

    @POST("/v1/user/black/list")
    @FormUrlEncoded
    suspend fun listBlacks(
        @Field("page") page: Int,
        @Field("page_size") size: Int
    ): BlackListModel

    /**
     * Only page is sent here, with no page size, unlike listBlacks.
     */
    @POST("/v1/rtc/broadcast/black/user/list")
    @FormUrlEncoded
    suspend fun getBlackList(
        @Field("page") page: Int,
    ): RoomBlackModel

    @POST("/v1/rtc/broadcast/log/black/list")
    @FormUrlEncoded
    suspend fun getRoomBlackLog(
        @Field("page") page: Int,
    ): RoomBlackBean


}
