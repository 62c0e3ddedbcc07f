/*
 * Turns a Tencent IM custom message into a typed CusNewMsgBean. The custom element's bytes are
 * read as a JSON string, and its integer "type" field picks a payload class. Gson then
 * deserializes the whole JSON into CusNewMsgBean parameterized by that class. Several type codes
 * share one payload class, and code 1006 gets an empty bean carrying only its type. The source
 * V2TIMMessage is attached to any bean produced. A message with no custom element, empty data,
 * malformed JSON or an unlisted type yields null, and exceptions inside the decoding are printed
 * rather than thrown.
 */
package im

import com.google.gson.Gson
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.home.OfficialSumModel
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.model.im.BeautyHostGameData
import com.pelnonor.baseswago.model.im.BecomeManagerBean
import com.pelnonor.baseswago.model.im.BindAnchorData
import com.pelnonor.baseswago.model.im.ChangeNameData
import com.pelnonor.baseswago.model.im.CloseAccountData
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import com.pelnonor.baseswago.model.im.DanMuBean
import com.pelnonor.baseswago.model.im.FollowSuccessMsgBean
import com.pelnonor.baseswago.model.im.GameData
import com.pelnonor.baseswago.model.im.GamePrize
import com.pelnonor.baseswago.model.im.HouseOpenLiveData
import com.pelnonor.baseswago.model.im.IMLevelUpMsgBean
import com.pelnonor.baseswago.model.im.PiaoTiaoRewardsData
import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.model.live.ForceCloseModel
import com.pelnonor.baseswago.model.live.IMWishGiftModel
import com.pelnonor.baseswago.model.live.ReceiveModel
import com.pelnonor.baseswago.model.live.RoomUserChangeModel
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import com.pelnonor.baseswago.model.live.audio.IMAudioSeatUpdateModel
import com.pelnonor.baseswago.model.live.audio.MultiJiFenModel
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.SendPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.reflect.Type
import org.json.JSONObject
import app.reflect.ParameterizedTypeImpl

/**
 * Implements MessageParser, and one Gson instance is reused across all parse calls on the same
 * parser object.
 */
class CusNewMsgParser : MessageParser {

    /**
     * Built on the first parse and reused afterwards; Kotlin's default lazy is synchronized, so
     * two threads calling parse for the first time still share one Gson.
     */
    val gson by lazy { Gson() }

    /**
     * Returns a CusNewMsgBean or null. The JSON decoding and Gson mapping run inside one try, so a
     * failure there ends with whatever result held at that moment.
     */
    override fun parse(message: V2TIMMessage): Any? {
        // A message without a custom element returns null before any decoding is attempted.
        val customElem = message.customElem ?: return null
        val data = customElem.data
        // An empty payload cannot hold a JSON object, so it is rejected here instead of being left
        // to throw inside the try.
        if (data.isEmpty()) return null
        // Stays null unless a branch below completes its assignment. A fromJson call that throws
        // never assigns, so the catch path returns null.
        var result: CusNewMsgBean<out Any>? = null
        try {
            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            val content = String(data)
            // Throws JSONException for text that is not a JSON object, which the catch below turns
            // into a null result. JSONObject is only used to read the type; Gson re-reads content
            // for the full bean.
            val jsonObject = JSONObject(content)
            // Logged only after JSON parsing succeeds, so a malformed payload shows up as a stack
            // trace but its text is not logged.
            LogUtil.d("PelnonorIM", content)
            // getInt throws when "type" is missing, and it also accepts a numeric string such as
            // "212". A code listed in no branch leaves result null, because this when has no else
            // branch. No code appears in two branches, so branch order does not change which
            // payload class is chosen.
            when (jsonObject.getInt("type")) {
                // 用户加入房间，退出房间消息
                1, 2 -> {
                    // Example: {"type":1,...} and {"type":2,...} both land here with
                    // UserJoinRoomBean as payload class. The Type built here carries that class as
                    // the type argument of CusNewMsgBean. Passing the raw CusNewMsgBean class
                    // instead would leave Gson without the payload class.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(UserJoinRoomBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    // The type argument written on fromJson only fixes the Kotlin static type.
                    // Gson builds the object layout from resultType, so the two must name the same
                    // payload class.
                    result =
                        gson.fromJson<CusNewMsgBean<UserJoinRoomBean>>(content, resultType)
                }
                // 红包消息
                3, 104 -> {
                    // Codes 3 and 104 are not adjacent, but both decode with RedEnvelope as
                    // payload.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(RedEnvelope::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<RedEnvelope>>(content, resultType)
                }
                // 游戏中奖消息
                4 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(GamePrize::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<GamePrize>>(content, resultType)
                }
                // 在线用户数量,点赞
                5 -> {
                    // Code 5 maps to RoomUserChangeModel, a class from the live model package
                    // rather than the im one.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(RoomUserChangeModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<RoomUserChangeModel>>(content, resultType)
                }
                // 房间消息(弹幕，礼物）
                9999 -> {
                    // 9999 is compared like any other integer code, so it needs no special range
                    // handling.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(RoomChatMsgBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<RoomChatMsgBean>>(content, resultType)
                }
                //直播间状态
                100 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(AnchorRoomClosedBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<AnchorRoomClosedBean>>(content, resultType)
                }
                //直播间状态金额
                101, 102, 103, 222 -> {
                    // 222 is grouped with 101 to 103 rather than with the nearby 21x codes. A
                    // change to ReceiveModel therefore affects all four codes.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(ReceiveModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<ReceiveModel>>(content, resultType)
                }
                //直播间管理员删除
                105 -> {
                    // Code 105 decodes with ForceCloseModel as payload.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(ForceCloseModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<ForceCloseModel>>(content, resultType)
                }

                //送礼，送礼人信息
                201, 202, 203 -> {
                    // All three gift codes decode to IMGiftModel, so consumers must separate them
                    // by the message's type code rather than by payload class.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(IMGiftModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<IMGiftModel>>(content, resultType)
                }

                //关注成功人信息
                204 -> {
                    // Code 204 decodes with FollowSuccessMsgBean as payload.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(FollowSuccessMsgBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<FollowSuccessMsgBean>>(content, resultType)
                }

                //邀请PK
                211 -> {
                    // Codes 211 to 215 each get their own PK payload class, whereas 216 to 220
                    // below share a single class.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(SendPKModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<SendPKModel>>(content, resultType)
                }

                //PK开始
                212 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(StartPKModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<StartPKModel>>(content, resultType)
                }

                //PK排行
                213 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(ProcessPKModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<ProcessPKModel>>(content, resultType)
                }

                //PK惩罚
                214 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(PunishPKModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<PunishPKModel>>(content, resultType)
                }

                //PK结束
                215 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(StopPKModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<StopPKModel>>(content, resultType)
                }

                //连麦子父类
                216, 217, 218, 219, 220 -> {
                    // Five consecutive codes share LianMaiIMModel, so that class must accept the
                    // JSON shape of every one of them.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(LianMaiIMModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<LianMaiIMModel>>(content, resultType)
                }

                //成为管理员
                221 -> {
                    // Code 221 decodes with BecomeManagerBean as payload.
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(BecomeManagerBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<BecomeManagerBean>>(content, resultType)
                }

                // Codes 301 to 313 all decode to audio-room classes. 305, 310, 311 and 313 are
                // split out into their own classes, while 312 rejoins IMAudioModel after them.
                301, 302, 303, 304, 306, 307, 308, 309, 312 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(IMAudioModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<IMAudioModel>>(content, resultType)
                }
                // 305 sits inside the 301 to 309 run but uses IMAudioSeatUpdateModel instead of
                // IMAudioModel.
                305 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(IMAudioSeatUpdateModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<IMAudioSeatUpdateModel>>(content, resultType)
                }
                // 310 decodes with MultiJiFenModel as payload.
                310 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(MultiJiFenModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<MultiJiFenModel>>(content, resultType)
                }
                // 311 decodes with AudioSendGiftModel, which is separate from IMGiftModel used by
                // 201 to 203.
                311 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(AudioSendGiftModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<AudioSendGiftModel>>(content, resultType)
                }
                // 313 decodes with DanMuBean as payload.
                313 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(DanMuBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<DanMuBean>>(content, resultType)
                }
                // 401 and 402 share IMLevelUpMsgBean; the next branch pairs 403 and 404 under
                // IMWishGiftModel.
                401, 402 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(IMLevelUpMsgBean::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<IMLevelUpMsgBean>>(content, resultType)
                }
                403, 404 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(IMWishGiftModel::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<IMWishGiftModel>>(content, resultType)
                }
                // Codes 501 to 509 each map to a distinct class, except 505 to 508, which share
                // PiaoTiaoRewardsData.
                501 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(BindAnchorData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<BindAnchorData>>(content, resultType)
                }
                502 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(CloseAccountData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<CloseAccountData>>(content, resultType)
                }
                503 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(ChangeNameData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<ChangeNameData>>(content, resultType)
                }
                504 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(HouseOpenLiveData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<HouseOpenLiveData>>(content, resultType)
                }
                505, 506, 507, 508 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(PiaoTiaoRewardsData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<PiaoTiaoRewardsData>>(content, resultType)
                }
                // 509 is the only code here whose payload class comes from the home model package.
                509-> {
                    val resultType = ParameterizedTypeImpl(
                            arrayOf<Type>(OfficialSumModel::class.java),
                            CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                            gson.fromJson<CusNewMsgBean<OfficialSumModel>>(content, resultType)
                }
                // 1001 and 1002 decode as GameData, while 1003 to 1005 in the next branch decode
                // as BeautyHostGameData.
                1001, 1002 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(GameData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<GameData>>(content, resultType)
                }
                1003, 1004, 1005 -> {
                    val resultType = ParameterizedTypeImpl(
                        arrayOf<Type>(BeautyHostGameData::class.java),
                        CusNewMsgBean::class.java, CusNewMsgBean::class.java
                    )
                    result =
                        gson.fromJson<CusNewMsgBean<BeautyHostGameData>>(content, resultType)
                }
                // 1006 never hands content to Gson. It builds an empty bean and sets only its
                // type, so any other fields in the JSON are dropped.
                1006 -> {
                    result = CusNewMsgBean<Any>().apply { type = 1006 }
                }
            }
            // Attaches the originating SDK message to whichever bean was built. This is skipped
            // when no branch matched, because result is then null.
            result?.apply { v2TIMMessage = message }
        } catch (e: Exception) {
            // Every Exception subclass is swallowed here. The message is dropped and parse returns
            // the result assigned so far, which is null if the failure happened before any
            // assignment.
            e.printStackTrace()
        }
        return result
    }
}
