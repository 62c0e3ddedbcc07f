/*
 * Routes room group messages to UI callbacks and to the shared AudioVolumeProcessor. onMsgStart
 * registers one handler per numeric message code on getMsgHandler(). Each handler casts the
 * payload to the bean for its code and checks it against the current room (ImRoomManager.roomInfo,
 * read when the message arrives) and the current user (UserInfo.getUserInfo()); many codes also
 * check the isOnLive flag. If the checks pass, it calls one or more of the nullable listener
 * fields. Voice-room codes also require the payload's roomSessionId to equal the room's
 * broadcastId before anything runs. The owner of this view model assigns the listeners, and an
 * unset listener silently drops its event.
 */
package com.pelnonor.room.vm

import android.app.Application
import android.widget.Toast
import audio.AudioVolumeProcessor
import app.config.AppConfig
import app.room.ImRoomManager
import app.room.RoomInfo
import im.ChatMessage
import im.GroupMessage
import com.pelnonor.baseswago.baseroom.viewmodel.AbsMsgVm
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.model.im.BecomeManagerBean
import com.pelnonor.baseswago.model.im.ChangeNameData
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import com.pelnonor.baseswago.model.im.DanMuBean
import com.pelnonor.baseswago.model.im.FollowSuccessMsgBean
import com.pelnonor.baseswago.model.im.GamePrize
import com.pelnonor.baseswago.model.im.HouseOpenLiveData
import com.pelnonor.baseswago.model.im.IMLevelUpMsgBean
import com.pelnonor.baseswago.model.im.IPiaoTiao
import com.pelnonor.baseswago.model.im.PiaoTiaoRewardsData
import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.model.live.ForceCloseModel
import com.pelnonor.baseswago.model.live.IMWishGiftModel
import com.pelnonor.baseswago.model.live.ReceiveModel
import com.pelnonor.baseswago.model.live.RoomUserChangeModel
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import com.pelnonor.baseswago.model.live.audio.IMAudioSeatUpdateModel
import com.pelnonor.baseswago.model.live.audio.Jifen
import com.pelnonor.baseswago.model.live.audio.MultiJiFenModel
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.BitmapUtils
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.enum_.RoomType
import roomjoin.JoinRoomBanner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fills in the AbsMsgVm hooks, but only onMsgStart has a body, so all behaviour lives in the
 * handlers it registers.
 */
class MsgVm(application: Application) : AbsMsgVm(application) {
    /**
     * Created on first access, which is the first join accepted under code 1; every accepted join
     * bean is queued on it.
     */
    val repository by lazy { JoinRoomBanner() }
    /**
     * Gate for codes 1, 3, 4, 201–204 and 505–508: while false, those handlers return before doing
     * anything. It starts false and is only read in this class, so the owner must set it once the
     * room is live.
     */
    var isOnLive = false
    /**
     * Receives incomeCount from gifts in the current room under codes 201, 202 and 311.
     */
    var incomeListener:((String)->Unit)?= null//收益值改变
    /**
     * Receives gift floats from codes 201 and 203, game prizes from code 4 and reward floats from
     * 505–508, all typed only as IPiaoTiao.
     */
    var piaoTiaoListener:((IPiaoTiao)->Unit)?= null//礼物飘条
    /**
     * Every call in this class passes true as the second argument; it is called from codes 201 and
     * 311.
     */
    var giftListener:((IMGiftModel,Boolean)->Unit)?= null//直播间有新礼物飘过
    /**
     * Both codes 403 and 404 deliver the whole wish list as it arrives.
     */
    var wishGiftListener:((CopyOnWriteArrayList<WishGift>)->Unit)?= null//礼物心愿数据
    /**
     * Fed by code 202 for other users' gifts and by code 311 for type 3 gifts from others.
     */
    var giftRecordListener:((IMGiftModel)->Unit)?= null//直播间有新送礼
    /**
     * Receives the score list from code 310.
     */
    var jifenListener:((List<Jifen>)->Unit)?= null//积分列表
    /**
     * Code 301 calls it only when the current user is the receiver.
     */
    var imAudioListener:((IMAudioModel)->Unit)?= null//语音房消息
    /**
     * Shared public-screen sink for codes 9999, 204, 104, 221 and 401 (non-anchor senders).
     */
    var roomMsgListener:((ChatMessage)->Unit)?= null//直播间公屏消息
    /**
     * Receives the new announcement text from code 312.
     */
    var noticeListener:((String)->Unit)?= null//语音房公告
    /**
     * Code 100, only when the closed room is the current room.
     */
    var anchorClosedListener:((AnchorRoomClosedBean)->Unit)?= null
    /**
     * Code 105, only when the forced room is the current room.
     */
    var forceCloseListener:((ForceCloseModel)->Unit)?= null
    /**
     * Code 104: an envelope opened in the current room.
     */
    var redEnvelopeOpenListener:((RedEnvelope)->Unit)?= null
    /**
     * Code 3: an envelope from a room other than the current one, delivered only while live.
     */
    var redEnvelopeListener:((RedEnvelope)->Unit)?= null//其他直播间的红包
    /**
     * Gets envelopes from both codes 104 and 3, told apart by bigNotice: 0 for the current room, 1
     * for other rooms.
     */
    var redEnvelopeNoticeListener:((RedEnvelope)->Unit)?= null//红包通告
    /**
     * Code 311: every gift from another user whose type is not 3.
     */
    var audioGiftListener:((AudioSendGiftModel)->Unit)?= null
    var danMuListener:((DanMuBean)->Unit)?= null
    /**
     * Gets the hot value carried by join messages under codes 1 and 2.
     */
    var hotValueListener:((String)->Unit)?= null//hot值改变
    /**
     * Code 5 passes the users list and count as two separate values, without checking one against
     * the other.
     */
    var userListListener:((ArrayList<RoomUserModel.ListBean>,Int)->Unit)?= null//用户列表改变
    /**
     * Code 1 only, after the join has been queued on repository.
     */
    var userJoinListener:((UserJoinRoomBean)->Unit)?= null//用户进入直播间
    /**
     * Code 401, only when the sender is the room's anchor.
     */
    var levelUpListener:((IMLevelUpMsgBean)->Unit)?= null
    /**
     * Code 402 passes (avatar URL, giveVal).
     */
    var avatarNameListener:((String,String)->Unit)?= null
    /**
     * Code 103; it takes no arguments, so the handler's room and receiver checks are its only
     * context.
     */
    var receiveAcceptAction:(()->Unit)?= null
    /**
     * Called with 1 when the current user is appointed (code 221) and with 0 when removed (code
     * 222).
     */
    var micListener:((Int)->Unit)?= null //我的管理员状态改变
    /**
     * Called with true for code 101 and false for code 102.
     */
    var mutedListener:((Boolean)-> Unit)? = null
    /**
     * Code 504, only for house-type rooms whose anchor matches.
     */
    var houseOpenListener:((HouseOpenLiveData)-> Unit)? = null
    /**
     * Code 503, only for the current user's own rename.
     */
    var changeNameListener:((ChangeNameData)->Unit)?= null //用户改名了
    /**
     * Registers every handler. Each handler re-reads the room and user when a message arrives, so
     * registration needs no room and the handlers follow the user into a later room. A handler
     * that starts with the roomInfo null check does nothing while no room is set.
     */
    override fun onMsgStart() {
        // Public-screen chat is matched on the IM group id rather than the room id, and is
        // delivered whether or not isOnLive is set.
        getMsgHandler().addHandler<GroupMessage>(9999) {
            val bean = it as CusNewMsgBean<*>
            if (bean.getGroupId()==(ImRoomManager.roomInfo?.roomGroupId ?: "")){
                //群组相同，转发公屏消息
                (bean.data as RoomChatMsgBean?)?.let {msgBanner->
                    roomMsgListener?.invoke(msgBanner)
                }
            }
        }
        // User joins, processed only while live. The hot value goes out first; then the join is
        // queued on repository and announced, and its special badge file is loaded with an
        // OnJoinBitmapLoaded object built from this view model and the bean.
        getMsgHandler().addHandler<GroupMessage>(1) {
            val bean = it as CusNewMsgBean<*>
            if (isOnLive){
                if (bean.getGroupId()==(ImRoomManager.roomInfo?.roomGroupId ?: "")){
                    //非默认模式下忽略自己的进房消息
                    if (ImRoomManager.mode!= 0){
                        // The sender code is compared with the current user's account, so in a
                        // non-zero mode a user's own join stops here before any listener runs.
                        if ((bean.data as UserJoinRoomBean?)?.senderCode==UserInfo.getUserInfo()?.user_account){
                            return@addHandler
                        }
                    }
                    (bean.data as UserJoinRoomBean?)?.let { joinBean->
                        hotValueListener?.invoke(joinBean.hotValue)
                        repository.enqueue(joinBean)
                        userJoinListener?.invoke(joinBean)
                        // Called last, after the join has already been queued and announced.
                        BitmapUtils.loadFile(AppContext.getContext(),joinBean.androidBadgeSpecial, OnJoinBitmapLoaded(this,joinBean))
                    }
                }
            }
        }
        // Same group and own-join filter as code 1, but it forwards only the hot value, with no
        // isOnLive check and no queueing or announcement.
        getMsgHandler().addHandler<GroupMessage>(2) {
            val bean = it as CusNewMsgBean<*>
            if (bean.getGroupId()==(ImRoomManager.roomInfo?.roomGroupId ?: "")){
                if (ImRoomManager.mode!= 0){
                    if ((bean.data as UserJoinRoomBean?)?.senderCode==UserInfo.getUserInfo()?.user_account){
                        return@addHandler
                    }
                }
                (bean.data as UserJoinRoomBean?)?.let { joinBean->
                    hotValueListener?.invoke(joinBean.hotValue)
                }
            }
        }
        // Matched on room_id rather than group id, and processed whether or not the room is live.
        getMsgHandler().addHandler<GroupMessage>(5) {
            val bean = it as CusNewMsgBean<*>
            (bean.data as RoomUserChangeModel?)?.let { changeBean->
                if (changeBean.room_id==(ImRoomManager.roomInfo?.roomId ?: "")){
                    val list = changeBean.users
                    userListListener?.invoke(list,changeBean.count)
                }
            }
        }
        // Requires a current room; the payload is cast again at the call, so the listener gets the
        // same object that matched.
        getMsgHandler().addHandler<GroupMessage>(100) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            if (roomInfo.roomId==((bean.data as AnchorRoomClosedBean?)?.roomId ?: "")){
                anchorClosedListener?.invoke(bean.data as AnchorRoomClosedBean)
            }
        }
        // Forced close, with no isOnLive check, so it is delivered even before the room is marked
        // live.
        getMsgHandler().addHandler<GroupMessage>(105) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as ForceCloseModel?)?.let { forceBean->
                if (roomInfo.roomId==(forceBean.roomId)){
                    forceCloseListener?.invoke(forceBean)
                }
            }
        }
        // Gift in a room. A missing room or isOnLive being false drops it before the payload is
        // read.
        getMsgHandler().addHandler<GroupMessage>(201) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as IMGiftModel?)?.let { giftBean->
                if (roomInfo.roomId==(giftBean.roomId ?: "")){
                    giftListener?.invoke(giftBean,true)
                    incomeListener?.invoke(giftBean.incomeCount)
                }
                piaoTiaoListener?.invoke(giftBean)
            }
        }
        // Gift record for the current room while live.
        getMsgHandler().addHandler<GroupMessage>(202) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as IMGiftModel?)?.let { giftBean->
                if (roomInfo.roomId==(giftBean.roomId ?: "")){
                    // A missing user ends the whole handler, so no record is shown without one.
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id!=giftBean.senderId){//跳过自己发的礼物
                        giftRecordListener?.invoke(giftBean)
                        incomeListener?.invoke(giftBean.incomeCount)
                    }
                }
            }
        }
        // Needs only isOnLive, with no room check, so large gifts from any room can float.
        getMsgHandler().addHandler<GroupMessage>(203) {
            val bean = it as CusNewMsgBean<*>
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as IMGiftModel?)?.let { giftBean->
                if (giftBean.multiple>=500){
                    piaoTiaoListener?.invoke(giftBean)
                }
            }
        }
        // Follow success in the current room goes to the public screen, only while live.
        getMsgHandler().addHandler<GroupMessage>(204) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as FollowSuccessMsgBean?)?.let { msgBean->
                if (roomInfo.roomId==(msgBean.roomId ?: "")){
                    roomMsgListener?.invoke(msgBean)
                }
            }
        }
        // Fires only when both the room and the receiver match the current room and user.
        getMsgHandler().addHandler<GroupMessage>(103) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            val userInfo = UserInfo.getUserInfo() ?: return@addHandler
            (bean.data as ReceiveModel?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId&&msgBean.receiverId==userInfo.id){
                    receiveAcceptAction?.invoke()
                }
            }
        }
        // Needs both a room and a user; if either is missing, the message is dropped.
        getMsgHandler().addHandler<GroupMessage>(101) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            val userInfo = UserInfo.getUserInfo() ?: return@addHandler
            (bean.data as ReceiveModel?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId&&msgBean.receiverId==userInfo.id){
                    // Code 101 mutes and code 102 unmutes, in both cases only the receiver in
                    // this room.
                    mutedListener?.invoke(true)
                }
            }
        }
        getMsgHandler().addHandler<GroupMessage>(102) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            val userInfo= UserInfo.getUserInfo() ?: return@addHandler
            (bean.data as ReceiveModel?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId&&msgBean.receiverId==userInfo.id){
                    mutedListener?.invoke(false)
                }
            }
        }
        // Red envelope opened in this room: it is announced, shown on the public screen, then
        // flagged bigNotice = 0 and passed to the notice listener.
        getMsgHandler().addHandler<GroupMessage>(104) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as RedEnvelope?)?.let { redBean->
                if (redBean.roomId==roomInfo.roomId){
                    redEnvelopeOpenListener?.invoke(redBean)
                    roomMsgListener?.invoke(redBean)
                    // Assigned after the first two listeners ran. They received this same
                    // instance, so any reference they keep will show 0 from here on.
                    redBean.bigNotice=0
                    redEnvelopeNoticeListener?.invoke(redBean)
                }
            }
        }
        // Red envelope from another room while live. It follows the order of code 104, but sets
        // bigNotice = 1 and sends no public-screen message.
        getMsgHandler().addHandler<GroupMessage>(3) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as RedEnvelope?)?.let { redBean->
                if (redBean.roomId!=roomInfo.roomId){
                    redEnvelopeListener?.invoke(redBean)
                    redBean.bigNotice=1
                    redEnvelopeNoticeListener?.invoke(redBean)
                }
            }
        }
        // Game-prize float, shown only while live and only when the configured android_app_version
        // differs from this build's version code; equal values suppress it. The config is read
        // first, so a missing config drops the message even when live.
        getMsgHandler().addHandler<GroupMessage>(4) {
            val bean = it as CusNewMsgBean<*>
            val config = AppConfig.readConfigModel() ?: return@addHandler
            if (!isOnLive){
                return@addHandler
            }
            (bean.data as GamePrize?)?.let { redBean->
                if (config.android_app_version!=PelnonorInfo.getVersionCode()){
                    piaoTiaoListener?.invoke(redBean)
                }
            }
        }
        // Manager appointment: every such message for this room goes to the public screen, while
        // micListener(1) fires only for the appointed user.
        getMsgHandler().addHandler<GroupMessage>(221) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            val userInfo = UserInfo.getUserInfo() ?: return@addHandler
            (bean.data as BecomeManagerBean?)?.let { msgBean->
                //被任命为管理员
                if (msgBean.roomId==roomInfo.roomId){
                    if (msgBean.receiverId==userInfo.id){
                        micListener?.invoke(1)
                    }
                    roomMsgListener?.invoke(msgBean)
                }
            }
        }
        // A removal reaches only the removed user, through micListener(0), with no public-screen
        // message.
        getMsgHandler().addHandler<GroupMessage>(222) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            val userInfo = UserInfo.getUserInfo() ?: return@addHandler
            (bean.data as ReceiveModel?)?.let { msgBean->
                //取消管理员
                if (msgBean.roomId==roomInfo.roomId
                    &&msgBean.receiverId==userInfo.id){
                    micListener?.invoke(0)
                }

            }
        }
        // Bullet message, delivered for the current room regardless of isOnLive.
        getMsgHandler().addHandler<GroupMessage>(313) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as DanMuBean?)?.let { danMuBean ->
                if (danMuBean.roomId == roomInfo.roomId){
                    danMuListener?.invoke(danMuBean)
                }
            }
        }
        // A level-up in this room is split by sender: the anchor's goes to levelUpListener, anyone
        // else's to the public screen.
        getMsgHandler().addHandler<GroupMessage>(401) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMLevelUpMsgBean?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId){
                    if (msgBean.getSenderId()==roomInfo.anchorId){
                        //给主播
                        levelUpListener?.invoke(msgBean)
                    }else{
                        //给用户
                        roomMsgListener?.invoke(msgBean)
                    }
                }
            }
        }
        // For the current user's own message, the listener gets their head image URL and giveVal.
        // For other senders the avatar argument is blank and only giveVal carries data. A missing
        // user drops the message.
        getMsgHandler().addHandler<GroupMessage>(402) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMLevelUpMsgBean?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId) {
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (msgBean.getSenderId()==curUser.id) {
                        avatarNameListener?.invoke(curUser.user_head_img_url,msgBean.giveVal)
                    }else{
                        avatarNameListener?.invoke("",msgBean.giveVal)
                    }

                }
            }
        }
        // Codes 403 and 404 are handled identically: the room must match and the list is forwarded
        // whole.
        getMsgHandler().addHandler<GroupMessage>(403) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMWishGiftModel?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId) {
                    wishGiftListener?.invoke(msgBean.list)
                }
            }
        }
        // Same path as code 403.
        getMsgHandler().addHandler<GroupMessage>(404) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMWishGiftModel?)?.let { msgBean->
                if (msgBean.roomId==roomInfo.roomId) {
                    wishGiftListener?.invoke(msgBean.list)
                }
            }
        }
        // From here on, the voice-room codes also require roomSessionId to equal the room's
        // broadcastId, so messages from another session of the same room are dropped. This code
        // goes to the processor with no user check.
        getMsgHandler().addHandler<GroupMessage>(302) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    AudioVolumeProcessor.onAudioChanged(audioBean)
                }
            }
        }
        // Forwarded to the UI only for the addressed user; other users ignore it.
        getMsgHandler().addHandler<GroupMessage>(301) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id==audioBean.receiverId){
                        imAudioListener?.invoke(audioBean)
                    }
                }
            }
        }
        // Invitation accepted: only the receiver sees a short toast built from the
        // user_agreed_invitation string.
        getMsgHandler().addHandler<GroupMessage>(306) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id==audioBean.receiverId){
                        Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.user_agreed_invitation),Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Invitation refused: the same receiver check, with the user_refused_invitation string.
        getMsgHandler().addHandler<GroupMessage>(307) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id==audioBean.receiverId){
                        Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.user_refused_invitation),Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Seat update: updateSeat runs for every matching update before the user check, so a
        // missing user still updates the seat and only skips the personal step.
        getMsgHandler().addHandler<GroupMessage>(305) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioSeatUpdateModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    // Copies maiSeatInfo field by field into a new AudioSeatModel; the ninth
                    // argument is fixed at 0.
                    val seatModel = AudioSeatModel(audioBean.maiSeatInfo.userName,audioBean.maiSeatInfo.userAvatar,
                        audioBean.maiSeatInfo.userId,audioBean.maiSeatInfo.maiStatus,audioBean.maiSeatInfo.lock,audioBean.maiSeatInfo.integration,
                        audioBean.maiSeatInfo.voiceUserId,audioBean.maiSeatInfo.maiIndex,0,audioBean.maiSeatInfo.head_special)
                    //更新麦位
                    AudioVolumeProcessor.updateSeat(seatModel)
                    //如果是自己则更新麦位状态
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    // When the seat belongs to the current user, mic state is reset first and then
                    // the seat index is recorded, in that order.
                    if (curUser.id==audioBean.maiSeatInfo.userId){
                        AudioVolumeProcessor.resetMicState()
                        AudioVolumeProcessor.setMyMicIndex(audioBean.maiSeatInfo.maiIndex)
                    }
                }
            }
        }
        // Closes the receiver's mic: onMicClose runs after the reset, only for the current user.
        getMsgHandler().addHandler<GroupMessage>(304) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id==audioBean.receiverId){
                        AudioVolumeProcessor.resetMicState()
                        AudioVolumeProcessor.onMicClose()
                    }
                }
            }
        }
        // An action of 1 opens the receiver's mic and 2 closes it; any other value is ignored.
        getMsgHandler().addHandler<GroupMessage>(303) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    val curUser = UserInfo.getUserInfo() ?: return@addHandler
                    if (curUser.id==audioBean.receiverId){
                        //开关自己的麦
                        if (audioBean.action==1){//开启
                            AudioVolumeProcessor.onMicOpen()
                        }else if (audioBean.action==2){//关闭
                            AudioVolumeProcessor.onMicClose()
                        }
                    }
                }
            }
        }
        // End of the voice session, passed to the processor for all users in the room.
        getMsgHandler().addHandler<GroupMessage>(309) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    AudioVolumeProcessor.onAudioEnd()
                }
            }
        }
        // Notice payload, passed to the processor whole.
        getMsgHandler().addHandler<GroupMessage>(308) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    AudioVolumeProcessor.onAudioNotice(audioBean)
                }
            }
        }
        // Announcement change: the listener gets the text, and it is then copied into the stored
        // room model's yuying_notice_content, so later reads of roomInfo carry the new
        // announcement. The write is skipped when roomModel is null.
        getMsgHandler().addHandler<GroupMessage>(312) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as IMAudioModel?)?.let { audioBean->
                if (audioBean.roomId==roomInfo.roomId&&
                    audioBean.roomSessionId==roomInfo.broadcastId){
                    noticeListener?.invoke(audioBean.notice)
                    //同步房间公告内容
                    (ImRoomManager.roomInfo as UserRoomModel?)?.let { room ->
                        room.roomModel?.yuying_notice_content=audioBean.notice
                    }
                }
            }
        }
        // Voice-room gift. Income is reported for every matching gift, including the user's own.
        // After that, the SVGA check and then, for other users' gifts only, the type split decide
        // which gift listeners run.
        getMsgHandler().addHandler<GroupMessage>(311) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as AudioSendGiftModel?)?.let { giftBean->
                if (giftBean.roomId==roomInfo.roomId&&
                    giftBean.roomSessionId==roomInfo.broadcastId){
                    incomeListener?.invoke(giftBean.incomeCount)
                    // isSvga == 1 alone decides the animation, regardless of giftType or sender.
                    if (giftBean.isSvga==1){
                        val msgModel=IMGiftModel()
                        msgModel.svga=giftBean.svgaUrl
                        msgModel.senderName=giftBean.senderName
                        // Receiver names are joined with no separator here: receivers A and B give
                        // AB.
                        val sb = StringBuffer()
                        for (receiver in giftBean.receivers) {
                            sb.append(receiver.receiverName)
                        }
                        msgModel.receiverName=sb.toString()
                        msgModel.giftName=giftBean.giftName
                        msgModel.giftIdName=giftBean.giftIdName
                        msgModel.giftArName=giftBean.giftArName
                        msgModel.giftEnName=giftBean.giftEnName
                        giftListener?.invoke(msgModel,true)
                    }
                    // The user's own gifts stop here, after the income and SVGA steps.
                    if (giftBean.senderId!=UserInfo.getUserInfo()?.id){
                        if (giftBean.giftType==3){
                            val msgModel = IMGiftModel()
                            msgModel.giftIcon=giftBean.giftIcon
                            msgModel.senderName=giftBean.senderName
                            val sb = StringBuffer()
                            val userId = StringBuffer()
                            // Names get " ," and ids are wrapped as {id,}; for receivers (A, 12)
                            // and (B, 34) this builds "A ,B ," and "{12,}{34,}".
                            for (receiver in giftBean.receivers) {
                                val name = receiver.receiverName+" ,"
                                sb.append(name)
                                val id = "{"+receiver.receiverId+",}"
                                userId.append(id)
                            }
                            // Removes only the final comma, so the example becomes "A ,B " with
                            // its trailing space. The guard avoids deleteCharAt(-1) on an empty
                            // buffer, which would throw.
                            if (giftBean.receivers.isNotEmpty()){
                                sb.deleteCharAt(sb.length-1)
                            }
                            msgModel.receiverName=sb.toString()
                            msgModel.giftNum=giftBean.giftNum
                            msgModel.multiple = giftBean.multiple
                            msgModel.senderId=giftBean.senderId
                            msgModel.giftId=giftBean.giftId
                            msgModel.giftOneceNum=giftBean.giftOneceNum
                            msgModel.senderAvatar=giftBean.senderAvatar
                            msgModel.setIsCombo(giftBean.isCombo)
                            msgModel.senderCode=giftBean.senderCode
                            msgModel.androidHeadSpecial=giftBean.androidHeadSpecial
                            msgModel.receiverUserId=userId.toString()
                            giftRecordListener?.invoke(msgModel)
                        }else{
                            // Types 1 and 5 build a display model that also carries gift names and
                            // multiple; other non-3 types skip it but still reach
                            // audioGiftListener below.
                            if (giftBean.giftType==1||giftBean.giftType==5){
                                val model = IMGiftModel()
                                model.giftIcon=giftBean.giftIcon
                                model.giftNum=giftBean.giftNum
                                model.senderId=giftBean.senderId
                                model.giftId=giftBean.giftId
                                model.giftOneceNum=giftBean.giftOneceNum
                                model.senderAvatar=giftBean.senderAvatar
                                model.giftIdName=giftBean.giftIdName
                                model.giftName=giftBean.giftName
                                model.giftArName=giftBean.giftArName
                                model.giftEnName=giftBean.giftEnName
                                model.senderName=giftBean.senderName
                                model.multiple = giftBean.multiple
                                val sb = StringBuffer()
                                for (receiver in giftBean.receivers) {
                                    val name = receiver.receiverName+" ,"
                                    sb.append(name)
                                }
                                // Same trailing-comma trim as in the type 3 branch.
                                if (giftBean.receivers.isNotEmpty()){
                                    sb.deleteCharAt(sb.length-1)
                                }
                                model.receiverName=sb.toString()
                                giftListener?.invoke(model,true)
                            }
                            // Reached by every non-3 gift from another user, after any
                            // giftListener call.
                            audioGiftListener?.invoke(giftBean)
                        }
                    }
                }
            }
        }
        // Score list for the current session, forwarded as it arrives.
        getMsgHandler().addHandler<GroupMessage>(310) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as MultiJiFenModel?)?.let { jifenBean->
                if (jifenBean.roomId==roomInfo.roomId&&
                    jifenBean.roomSessionId==roomInfo.broadcastId){
                    jifenListener?.invoke(jifenBean.jifenList)
                }
            }
        }
        // House live start: the room id, the room type (equal to RoomType.HOUSE's code) and the
        // anchor id must all match.
        getMsgHandler().addHandler<GroupMessage>(504) {
            val bean = it as CusNewMsgBean<*>
            val roomInfo = ImRoomManager.roomInfo ?: return@addHandler
            (bean.data as HouseOpenLiveData?)?.let { houseBean->
                if (houseBean.roomId==roomInfo.roomId &&
                    roomInfo.roomType == RoomType.HOUSE.code &&
                    houseBean.anchorId == roomInfo.anchorId){
                    houseOpenListener?.invoke(houseBean)
                }
            }
        }
        // Rename notice, with no room check; it is delivered only when the renamed user is the
        // current user.
        getMsgHandler().addHandler<GroupMessage>(503) {
            val bean = it as CusNewMsgBean<*>
            (bean.data as ChangeNameData?)?.let { msgBean->
                val curUser = UserInfo.getUserInfo() ?: return@addHandler
                if (msgBean.userId == curUser.id) {
                    changeNameListener?.invoke(msgBean)
                }
            }
        }
        // Reward floats 505–508 share one path. They run only while live and only with a config
        // whose android_app_version differs from this build's version code. The code is written
        // into reward.type before the float, so each reward carries the code it arrived under.
        getMsgHandler().addHandler<GroupMessage>(505) {
            val bean = it as CusNewMsgBean<*>
            if (!isOnLive){
                return@addHandler
            }
            val config = AppConfig.readConfigModel() ?: return@addHandler
            if (config.android_app_version!=PelnonorInfo.getVersionCode()) {
                (bean.data as PiaoTiaoRewardsData?)?.let {reward ->
                    reward.type=505
                    piaoTiaoListener?.invoke(reward)
                }
            }
        }
        // Same as code 505, with type 506.
        getMsgHandler().addHandler<GroupMessage>(506) {
            val bean = it as CusNewMsgBean<*>
            if (!isOnLive){
                return@addHandler
            }
            val config = AppConfig.readConfigModel() ?: return@addHandler
            if (config.android_app_version!=PelnonorInfo.getVersionCode()) {
                (bean.data as PiaoTiaoRewardsData?)?.let {reward ->
                    reward.type=506
                    piaoTiaoListener?.invoke(reward)
                }
            }
        }
        // Same as code 505, with type 507.
        getMsgHandler().addHandler<GroupMessage>(507) {
            val bean = it as CusNewMsgBean<*>
            if (!isOnLive){
                return@addHandler
            }
            val config = AppConfig.readConfigModel() ?: return@addHandler
            if (config.android_app_version!=PelnonorInfo.getVersionCode()) {
                (bean.data as PiaoTiaoRewardsData?)?.let {reward ->
                    reward.type=507
                    piaoTiaoListener?.invoke(reward)
                }
            }
        }
        // Same as code 505, with type 508.
        getMsgHandler().addHandler<GroupMessage>(508) {
            val bean = it as CusNewMsgBean<*>
            if (!isOnLive){
                return@addHandler
            }
            val config = AppConfig.readConfigModel() ?: return@addHandler
            if (config.android_app_version!=PelnonorInfo.getVersionCode()) {
                (bean.data as PiaoTiaoRewardsData?)?.let {reward ->
                    reward.type=508
                    piaoTiaoListener?.invoke(reward)
                }
            }
        }
    }

    /**
     * The hooks from here on are empty, so entering, changing or leaving a room resets nothing in
     * this class; listeners and isOnLive keep their values across rooms.
     */
    override fun onUpdate() {

    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {

    }

    override fun onRoomChanged(roomInfo: RoomInfo) {

    }

    override fun onRoomLeft(roomInfo: RoomInfo) {

    }

    override fun onDetach() {

    }
}
