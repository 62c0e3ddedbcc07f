/*
 * Listens for lianmai group IM messages for the current room and wraps the live room API calls
 * that cancel, end, sync and acknowledge a lianmai. Both paths read the room from ImRoomManager
 * and keep shared state in the LianMaiManager singleton: seatIndex and roomId. Each message
 * handler drops messages whose roomId differs from the current room, then moves seatIndex and
 * notifies through the callbacks or LianMaiManager.dispatchJoined/dispatchLeft. Handlers only
 * exist after onMsgStart registers them on the message handler.
 */
package com.pelnonor.room.lianmai

import android.widget.Toast
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelnonor.baseswago.baseroom.viewmodel.AbsMsgVm
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import im.GroupMessage
import com.pelnonor.baseswago.model.live.mic.ApplyLianMaiResultModel
import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel
import com.pelnonor.baseswago.model.live.mic.LianMaiUserModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import util.ToastUtil
import app.room.ImRoomManager
import app.room.RoomInfo
import app.livemic.LianMaiManager
import app.api.ServiceHub

/**
 * 连麦VM
 */
class LianMaiVm(application: Application) : AbsMsgVm(application) {

    /**
     * 申请连麦结果
     */
    val applyResultLiveData by lazy { MutableLiveData<ApplyLianMaiResultModel>() }

    /**
     * 取消连麦
     */
    val cancelLiveData by lazy { MutableLiveData<String>() }

    val eventLiveData by lazy { MutableLiveData<Any?>() }

    /**
     * 连麦用户
     */
    val micUsersLiveData by lazy { MutableLiveData<MutableList<LianMaiUserModel>>() }

    var lianMaiState = 0
    /**
     * Invoked by the 216 handler on each matching-room message, with no check of the sender.
     */
    var onLianMaiStartCallback: (() -> Unit)? = null
    /**
     * Invoked by the 217 handler only when the message's senderId is the logged-in user's id,
     * before the toast and seat reset.
     */
    var onRefuseCallback: (() -> Unit)? = null;

    override fun onMsgStart() {
        // A null data payload skips the block; a payload that is not a LianMaiIMModel makes the
        // cast throw.
        getMsgHandler().addHandler<GroupMessage>(216) {
            ((it as CusNewMsgBean<*>).data as LianMaiIMModel?)?.apply {
                if (ImRoomManager.roomInfo?.roomId != roomId) {
                    return@addHandler
                }
                onLianMaiStartCallback?.invoke()
            }
        }
        getMsgHandler().addHandler<GroupMessage>(217) {
            ((it as CusNewMsgBean<*>).data as LianMaiIMModel?)?.apply {
                // Both the room and the sender must match, so refusals addressed to other users
                // are ignored.
                if (ImRoomManager.roomInfo?.roomId != roomId
                    || UserInfo.getUserInfo()?.id != senderId
                ) {
                    return@addHandler
                }
                onRefuseCallback?.invoke()

                val context = AppContext.getContext()
                ToastUtil.show(AppContext.getContext().resources, R.string.anchor_refuse_you_lian_mai, context, Toast.LENGTH_SHORT)
                // Same mapping as in cancelLianMai: seat 4 falls back to 2, and every other value,
                // 3 included, becomes 0; e.g. 4 → 2, 1 → 0.
                when (LianMaiManager.seatIndex) {
                    3 -> LianMaiManager.seatIndex = 0
                    4 -> LianMaiManager.seatIndex = 2
                    else -> LianMaiManager.seatIndex = 0
                }
            }
        }
        // Codes 218 to 220 use stateless singleton handlers that are shared across all instances
        // of this view model.
        getMsgHandler().addHandler<GroupMessage>(218, LianMaiInvitedHandler)
        getMsgHandler().addHandler<GroupMessage>(219, LianMaiEndedHandler)
        getMsgHandler().addHandler<GroupMessage>(220, LianMaiClosedHandler)
    }

    /**
     * 取消连麦
     */
    fun cancelLianMai(lianMaiId: String, callback: (() -> Unit)? = null) {
        requestData {
            // Outside a room the block exits early: no API call, no toast, and cancelLiveData is
            // not updated.
            val roomInfo = ImRoomManager.roomInfo ?: return@requestData
            ServiceHub.liveRoomApi
                .cancelLianMai(roomInfo.roomId, roomInfo.broadcastId, lianMaiId)
            // In mode 1 only the toast is shown; seatIndex, LianMaiManager.roomId and the callback
            // are left alone, but cancelLiveData is still set below.
            if (ImRoomManager.mode == 1) {
                val context = AppContext.getContext()
                ToastUtil.show(AppContext.getContext().resources, R.string.you_have_refuse_lian_mai, context, Toast.LENGTH_SHORT)
            } else {
                LianMaiManager.roomId = ""
                when (LianMaiManager.seatIndex) {
                    3 -> LianMaiManager.seatIndex = 0
                    4 -> LianMaiManager.seatIndex = 2
                    else -> LianMaiManager.seatIndex = 0
                }
                val context = AppContext.getContext()
                ToastUtil.show(AppContext.getContext().resources, R.string.cancel_lian_mai_success, context, Toast.LENGTH_SHORT)
                callback?.invoke()
            }
            cancelLiveData.value = lianMaiId
        }
    }

    /**
     * 结束连麦
     */
    fun endLianMai(callback: (() -> Unit)? = null) {
        requestData {
            val roomInfo = ImRoomManager.roomInfo ?: return@requestData
            ServiceHub.liveRoomApi
                .endLianMai(roomInfo.roomId, roomInfo.broadcastId, LianMaiManager.roomId)
            LianMaiManager.seatIndex = 0
            LianMaiManager.roomId = ""
            callback?.invoke()
        }
    }

    /**
     * 查询直播间是否正在连麦
     */
    fun syncLianMaiStatus() {
        requestData {
            val roomInfo = ImRoomManager.roomInfo ?: return@requestData
            ServiceHub.liveRoomApi
                .getLianMaiDetail(roomInfo.roomId, roomInfo.broadcastId)
                ?.apply {
                    // Returns from the whole requestData block, so only room_state 1 creates a
                    // joined event; a null detail skips everything.
                    if (room_state != 1) return@requestData
                    val model = LianMaiIMModel(userId, nickName, avatar)
                    // seatIndex is set before dispatchJoined so listeners see seat 2 when the
                    // joined event arrives.
                    LianMaiManager.seatIndex = 2
                    LianMaiManager.dispatchJoined(model)
                }
        }
    }

    /**
     * 离开连麦
     */
    fun leaveLianMai() {
        requestData {
            val roomInfo = ImRoomManager.roomInfo ?: return@requestData
            ServiceHub.liveRoomApi
                .ackLianMai(roomInfo.roomId, roomInfo.broadcastId, LianMaiManager.roomId)
        }
    }

    /**
     * Joined: the sender becomes seat 1, and so does everyone in mode 1; otherwise seat 3 becomes
     * 4 and any other seat becomes 2. With no logged-in user it returns before dispatchJoined.
     */
    private object LianMaiInvitedHandler : (Any) -> Unit {

        override fun invoke(data: Any) {
            ((data as CusNewMsgBean<*>).data as LianMaiIMModel?)?.let {
                if (ImRoomManager.roomInfo?.roomId != it.roomId) {
                    return
                }
                val userInfo = UserInfo.getUserInfo() ?: return
                if (userInfo.id == it.senderId) {
                    LianMaiManager.seatIndex = 1
                } else {
                    if (ImRoomManager.mode == 1) {
                        LianMaiManager.seatIndex = 1
                    } else {
                        when (LianMaiManager.seatIndex) {
                            3 -> LianMaiManager.seatIndex = 4
                            else -> LianMaiManager.seatIndex = 2
                        }
                    }
                }
                LianMaiManager.dispatchJoined(it)
            }
        }
    }

    /**
     * Left: unlike the invited handler, a missing user still reaches dispatchLeft, only without a
     * seat change. The sender goes to 0, mode 1 goes to 0 and clears LianMaiManager.roomId,
     * otherwise 4 becomes 3 and any other seat becomes 0.
     */
    private object LianMaiEndedHandler : (Any) -> Unit {

        override fun invoke(data: Any) {
            ((data as CusNewMsgBean<*>).data as LianMaiIMModel?)?.let {
                if (ImRoomManager.roomInfo?.roomId != it.roomId) {
                    return
                }
                val userInfo = UserInfo.getUserInfo()
                if (userInfo != null) {
                    if (userInfo.id == it.senderId) {
                        LianMaiManager.seatIndex = 0
                    } else {
                        if (ImRoomManager.mode == 1) {
                            LianMaiManager.seatIndex = 0
                            LianMaiManager.roomId = ""
                        } else {
                            when (LianMaiManager.seatIndex) {
                                4 -> LianMaiManager.seatIndex = 3
                                else -> LianMaiManager.seatIndex = 0
                            }
                        }
                    }
                }
                LianMaiManager.dispatchLeft(it)
            }
        }
    }

    /**
     * Same seat rules as LianMaiEndedHandler, except mode 1 resets seatIndex to 0 but keeps
     * LianMaiManager.roomId.
     */
    private object LianMaiClosedHandler : (Any) -> Unit {

        override fun invoke(data: Any) {
            ((data as CusNewMsgBean<*>).data as LianMaiIMModel?)?.let {
                if (ImRoomManager.roomInfo?.roomId != it.roomId) {
                    return
                }
                val userInfo = UserInfo.getUserInfo()
                if (userInfo != null) {
                    if (userInfo.id == it.senderId) {
                        LianMaiManager.seatIndex = 0
                    } else {
                        if (ImRoomManager.mode == 1) {
                            LianMaiManager.seatIndex = 0
                        } else {
                            when (LianMaiManager.seatIndex) {
                                4 -> LianMaiManager.seatIndex = 3
                                else -> LianMaiManager.seatIndex = 0
                            }
                        }
                    }
                }
                LianMaiManager.dispatchLeft(it)
            }
        }
    }

    /**
     * Room lifecycle hooks are empty, so all state changes come from the message handlers and the
     * API calls above.
     */
    override fun onRoomEntered(roomInfo: RoomInfo) {

    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun onDetach() {
    }
}
