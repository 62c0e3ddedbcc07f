/*
 * Declares the client side of the live-room HTTP API as a Retrofit service: each method maps to
 * one POST endpoint, and Retrofit turns its arguments into the request. Most methods are
 * form-encoded, sending each @Field argument as one form pair. A few (the two audio-room gift
 * purchases and addWishGift) send a whole @Body instead: a prebuilt RequestBody is sent as given,
 * and a model is serialized by the Retrofit instance's converter. Many operations come in a plain
 * form and a house form with the same fields but different paths. Numbered variants such as
 * buyGiftV3 and buyGiftV4 are separate endpoints, so the caller picks one by choosing the method.
 * Because the methods are suspend functions, calls must run inside a coroutine.
 */
package app.api

import com.pelnonor.baseswago.model.FanClubUserModel
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.live.AnchorClosedModel
import com.pelnonor.baseswago.model.live.RankListModel
import com.pelnonor.baseswago.model.live.RedEnvelopeResult
import com.pelnonor.baseswago.model.live.RedReceiveListModel
import com.pelnonor.baseswago.model.live.RoomAuthModel
import com.pelnonor.baseswago.model.live.RoomConfig
import com.pelnonor.baseswago.model.live.RoomModel
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.model.live.ShareConfig
import com.pelnonor.baseswago.model.live.UserWishGiftModel
import com.pelnonor.baseswago.model.live.WishGiftModel
import com.pelnonor.baseswago.model.live.audio.AudioBgModel
import com.pelnonor.baseswago.model.live.audio.AudioInviteUserModel
import com.pelnonor.baseswago.model.live.audio.AudioSeatList
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.audio.MaiUserModel
import com.pelnonor.baseswago.model.live.game.GameListModel
import com.pelnonor.baseswago.model.live.game.RecommendGameListModel
import com.pelnonor.baseswago.model.live.gift.GiftAllModel
import com.pelnonor.baseswago.model.live.gift.GiftSendModel
import com.pelnonor.baseswago.model.live.mic.ApplyLianMaiResultModel
import com.pelnonor.baseswago.model.live.mic.LianMaiListModel
import com.pelnonor.baseswago.model.live.mic.RoomLianMaiInfo
import com.pelnonor.baseswago.model.live.pk.ListPKLiverModel
import com.pelnonor.baseswago.model.live.pk.PKInfoModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LiveRoomApi {

    /**
     * Ends the current broadcast with a bodiless POST that sends no room id, unlike
     * leaveBroadcast, which names the room. The response is converted into AnchorClosedModel.
     */
    @POST("/v2/rtc/end/broadcast")
    suspend fun endBroadcast(): AnchorClosedModel?

    @POST("/v3/rtc/yuying/buy/gift")
    suspend fun buyYuyingGift(
        @Body body: RequestBody,
    ): AudioSendGiftModel?

    @POST("/v4/rtc/yuying/buy/gift")
    suspend fun buyYuyingGiftV4(
        @Body body: RequestBody,
    ): AudioSendGiftModel?

    @POST("/v1/rtc/house/broadcast/setting")
    suspend fun getHouseRoomConfig(): RoomConfig?

    @POST("/v1/rtc/broadcast/setting")
    suspend fun getRoomConfig(): RoomConfig?

    @FormUrlEncoded
    @POST("/v4/rtc/start/broadcast")
    suspend fun startBroadcast(
        @Field("broadcast_type") broadcastType: Int,
        @Field("broadcast_bg_url") backgroundUrl: String,
        @Field("broadcast_password_status") passwordStatus: Int,
        @Field("broadcast_password") password: String,
    ): RoomModel?

    @FormUrlEncoded
    @POST("/v1/rtc/join/broadcast")
    suspend fun joinBroadcast(
        @Field("room_id") roomId: String,
        @Field("broadcast_password") broadcastPwd: String?,
    ): RoomModel?

    @FormUrlEncoded
    @POST("/v1/rtc/leave/broadcast")
    suspend fun leaveBroadcast(
        @Field("room_id") roomId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/house/leave/broadcast")
    suspend fun leaveHouse(
        @Field("room_id") roomId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/fans/join")
    suspend fun joinFansClub(
        @Field("room_id") roomId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/house/join")
    suspend fun joinHouse(
        @Field("room_id") roomId: String,
    ): RoomModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/fans/join")
    suspend fun joinHouseFansClub(
        @Field("room_id") roomId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/forbid/user/msg")
    suspend fun forbidUserMsg(
        @Field("room_id") roomId: String,
        @Field("user_id") userId: String,
        @Field("type") type: Int,
    ): Unit?

    @FormUrlEncoded
    @POST("/v1/rtc/remove/user")
    suspend fun removeUser(
        @Field("room_id") roomId: String,
        @Field("user_id") userId: String,
        @Field("type") type: Int,
    ): Unit?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/black/user")
    suspend fun blackUser(
        @Field("black_user_id") userId: String,
        @Field("black_type") blackType: Int,
        @Field("type") type: Int,
    ): Unit?

    @POST("/v1/rtc/broadcast/share/link")
    suspend fun getShareLink(): ShareConfig?

    @POST("/v1/rtc/house/broadcast/share/link")
    suspend fun getHouseShareLink(): ShareConfig?

    /*----------------------滚动文字-----------------------*/
    @FormUrlEncoded
    @POST("/v3/rtc/yuying/broadcast/notice/content")
    suspend fun setYuyingNoticeContent(
        @Field("room_id") roomId: String,
        @Field("yuying_notice_content") content: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/gift/set")
    suspend fun setUserBroadcastGiftShow(
        @Field("user_broadcast_gift_show") giftShow: Int,
    ): Any?

    /*------------------------语音房公麦位----------------------*/

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/open")
    suspend fun openYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("position_id") positionId: Int,
        @Field("user_id") userId: String,
        @Field("type") type: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/agree")
    suspend fun agreeYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("apply_id") applyId: String,
        @Field("type") type: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/invite")
    suspend fun inviteYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("position_id") positionId: Int,
        @Field("user_id") userId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/user/list")
    suspend fun getYuyingPositionUserList(
        @Field("broadcast_log_id") logId: String,
    ): MaiUserModel?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/user/list")
    suspend fun getYuyingUserList(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
    ): List<AudioInviteUserModel>?

    @FormUrlEncoded
    @POST("/v4/rtc/yuying/bg/list")
    suspend fun getYuyingBgList(
        @Field("broadcast_type") type: Int,
    ): AudioBgModel?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/list")
    suspend fun getYuyingPositionList(
        @Field("room_id") roomId: String,
        @Field("type") type: Int,
    ): AudioSeatList?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/down")
    suspend fun downYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("position_id") positionId: Int,
        @Field("user_id") userId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/apply")
    suspend fun applyYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("position_id") positionId: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/lock")
    suspend fun lockYuyingPosition(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("position_id") positionId: Int,
        @Field("type") type: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v3/rtc/yuying/position/jifen/reset")
    suspend fun resetYuyingJifen(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
    ): Any?

    /*---------------------礼物--------------------*/

    @POST("/v1/rtc/gift/list")
    suspend fun getGiftList(): List<GiftAllModel>?

    @POST("/v1/rtc/house/gift/list")
    suspend fun getHouseGiftList(): List<GiftAllModel>?

    @POST("/v3/rtc/yuying/gift/list")
    suspend fun getYuyingGiftList(): List<GiftAllModel>?

    @FormUrlEncoded
    @POST("/v1/rtc/house/buy/gift")
    suspend fun buyHouseGift(
        @Field("room_id") roomId: String,
        @Field("gift_id") giftId: String,
        @Field("gift_batch") giftBatch: Int,
        @Field("gift_receive_id") userId: String,
        @Field("is_combo") isCombo: Int,
        @Field("gift_num") giftNum: Int,
        @Field("pk_id") pkId: String,
    ): GiftSendModel?

    @FormUrlEncoded
    @POST("/v3/rtc/buy/gift")
    suspend fun buyGiftV3(
        @Field("room_id") roomId: String,
        @Field("gift_id") giftId: String,
        @Field("gift_batch") giftBatch: Int,
        @Field("gift_receive_id") userId: String,
        @Field("is_combo") isCombo: Int,
        @Field("gift_num") giftNum: Int,
        @Field("pk_id") pkId: String,
    ): GiftSendModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/user/detail")
    suspend fun getHouseBroadcastUserDetail(
        @Field("room_id") roomId: String,
    ): MomentModel?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/user/detail")
    suspend fun getBroadcastUserDetail(
        @Field("room_id") roomId: String,
    ): MomentModel?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/package/list")
    suspend fun getRedEnvelopeList(
        @Field("room_id") roomId: String,
    ): ArrayList<RedEnvelope>?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/package/list")
    suspend fun getHouseRedEnvelopeList(
        @Field("room_id") roomId: String,
    ): ArrayList<RedEnvelope>?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/receive/package")
    suspend fun receiveRedEnvelope(
        @Field("room_id") roomId: String,
        @Field("package_id") packageId: String,
    ): RedEnvelopeResult?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/package/detail")
    suspend fun getRedEnvelopeDetail(
        @Field("package_id") packageId: String,
    ): RedReceiveListModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/package/detail")
    suspend fun getHouseRedEnvelopeDetail(
        @Field("package_id") packageId: String,
    ): RedReceiveListModel?

    @FormUrlEncoded
    @POST("/v1/rtc/barrage/send")
    suspend fun sendBarrage(
        @Field("room_id") roomId: String,
        @Field("message") message: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/house/barrage/send")
    suspend fun sendHouseBarrage(
        @Field("room_id") roomId: String,
        @Field("message") message: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/house/user/list")
    suspend fun getHouseUserList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int = 10,
    ): RoomUserModel?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/user/list")
    suspend fun getBroadcastUserList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int = 10,
    ): RoomUserModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/give")
    suspend fun giveHouseBroadcast(
        @Field("room_id") roomId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/give")
    suspend fun giveBroadcast(
        @Field("room_id") roomId: String,
    ): Any?

    /*------------------房间权限-----------------*/
    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/auth")
    suspend fun getBroadcastAuth(
        @Field("room_id") roomId: String,
        @Field("user_id") userId: String,
    ): RoomAuthModel?

    @FormUrlEncoded
    @POST("v1/rtc/house/broadcast/auth")
    suspend fun getHouseBroadcastAuth(
        @Field("room_id") roomId: String,
        @Field("user_id") userId: String,
    ): RoomAuthModel?

    /*----------------------PK----------------------*/

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/pk")
    suspend fun requestPk(
        @Field("pk_user_id") userId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/pk/accept")
    suspend fun acceptPk(
        @Field("type") opType: Int,
        @Field("user_id") userId: String,
    ): Any?

    @POST("/v1/rtc/broadcast/pk/cancel")
    suspend fun cancelPk(): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/pk/act")
    suspend fun actPk(
        @Field("pk_id") pkId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/pk/detail")
    suspend fun getPkDetail(
        @Field("room_id") roomId: String,
    ): PKInfoModel?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/pk/list")
    suspend fun getPkList(
        @Field("search_keyword") keyword: String,
    ): ListPKLiverModel?

    /*-----------------连麦---------------*/

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/end")
    suspend fun endLianMai(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("lianmai_id") lianMaiId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/cancel")
    suspend fun cancelLianMai(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("lianmai_id") lianMaiId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/detail")
    suspend fun getLianMaiDetail(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
    ): RoomLianMaiInfo?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/accept")
    suspend fun acceptLianMai(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("lianmai_id") lianMaiId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/ack")
    suspend fun ackLianMai(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
        @Field("lianmai_id") lianMaiId: String,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai/list")
    suspend fun getLianMaiList(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
    ): LianMaiListModel?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/lianmai")
    suspend fun getLianMaiResult(
        @Field("room_id") roomId: String,
        @Field("broadcast_log_id") logId: String,
    ): ApplyLianMaiResultModel?

    /*------------------粉丝团-----------------*/
    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/fans/list")
    suspend fun getFansClubUserList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int,
        @Field("page_size") size: Int,
    ): FanClubUserModel?

    @FormUrlEncoded
    @POST("/v1/rtc/fans/rank/list")
    suspend fun getFansRankList(
        @Field("room_id") roomId: String,
        @Field("rank_type") rankType: Int,
        @Field("page") page: Int,
        @Field("page_size") size: Int,
    ): RankListModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/fans/rank/list")
    suspend fun getHouseFansRankList(
        @Field("room_id") roomId: String,
        @Field("rank_type") rankType: Int,
        @Field("page") page: Int,
        @Field("page_size") size: Int,
    ): RankListModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/fans/list")
    suspend fun getHouseFansClubUserList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int,
        @Field("page_size") size: Int,
    ): FanClubUserModel?

    @FormUrlEncoded
    @POST("/v4/rtc/buy/gift")
    suspend fun buyGiftV4(
        @Field("room_id") roomId: String,
        @Field("gift_id") giftId: String,
        @Field("gift_batch") giftBatch: Int,
        @Field("gift_receive_id") userId: String,
        @Field("is_combo") isCombo: Int,
        @Field("gift_num") giftNum: Int,
        @Field("pk_id") pkId: String,
    ): GiftSendModel?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/send/package")
    suspend fun sendHouseRedEnvelope(
        @Field("room_id") roomId: String,
        @Field("package_total_coins") coins: String,
        @Field("package_total_num") total: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/broadcast/send/package")
    suspend fun sendRedEnvelope(
        @Field("room_id") roomId: String,
        @Field("package_total_coins") coins: String,
        @Field("package_total_num") total: Int,
    ): Any?

    @FormUrlEncoded
    @POST("/v1/rtc/house/broadcast/receive/package")
    suspend fun receiveHouseRedEnvelope(
        @Field("room_id") roomId: String,
        @Field("package_id") packageId: String,
    ): RedEnvelopeResult?

    @POST("/v4/rtc/broadcast/gift/add")
    suspend fun addWishGift(
        @Body wishGiftModel: WishGiftModel,
    ): Any?

    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/gift/list")
    suspend fun getWishGiftList(
        @Field("broadcast_type") type: Int,
    ): WishGiftModel?

    @FormUrlEncoded
    @POST("/v4/rtc/broadcast/user/gift/list")
    suspend fun getUserWishGiftList(
        @Field("room_id") roomId: String,
    ): UserWishGiftModel?

    @POST("/v2/rtc/game/list")
    suspend fun getGameList(): GameListModel?

    @POST("/v1/rtc/house/game/list")
    suspend fun getHouseGameList(): GameListModel?

    @POST("/v3/home/recommend/game/list")
    suspend fun getRecommendGameList(): RecommendGameListModel?

    @POST("/v1/rtc/house/recommend/game/list")
    suspend fun getHouseRecommendGameList(): RecommendGameListModel?
}
