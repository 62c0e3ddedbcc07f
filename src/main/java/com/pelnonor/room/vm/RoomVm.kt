/*
 * Backs a live or voice room screen: it holds LiveData for room, seat, game and moment state, and
 * sends seat and room actions to ServiceHub.liveRoomApi. Most actions read the current room from
 * ImRoomManager.roomInfo and do nothing when it is null. Lifecycle hooks inherited from AbsRoomVm
 * decide how leaving works, based on ImRoomManager.mode. Longer flows are started through
 * requestData2 with a helper object or function plus an error handler.
 */
package com.pelnonor.room.vm

import android.widget.Toast
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import app.room.ImRoomManager
import app.room.RoomInfo
import audio.AudioVolumeProcessor
import com.pelnonor.baseswago.baseroom.viewmodel.AbsRoomVm
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.model.live.AnchorClosedModel
import com.pelnonor.baseswago.model.live.EnterPasswordModel
import com.pelnonor.baseswago.model.live.RoomAuthModel
import com.pelnonor.baseswago.model.live.RoomConfig
import com.pelnonor.baseswago.model.live.RoomUserChangeModel
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.model.live.audio.AudioInviteUserModel
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.game.GameListModel
import com.pelnonor.baseswago.model.live.game.RecommendGameListModel
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.enum_.RoomType
import com.pelnonor.room.user.UserRoomActivity
import util.ToastUtil

/**
 * Every LiveData field is built lazily, so it is only created the first time an observer or a
 * request touches it; after that, readers and writers share that one instance.
 */
class RoomVm(application: Application) : AbsRoomVm(application) {
    val anchorRoomClosed by lazy { MutableLiveData<AnchorRoomClosedBean>() }
    val anchorClosed by lazy { MutableLiveData<AnchorClosedModel>() }

    val enterPassword by lazy { MutableLiveData<EnterPasswordModel>() }
    val roomUser by lazy { MutableLiveData<RoomUserModel>() }
    val roomUserChange by lazy { MutableLiveData<RoomUserChangeModel>() }
    val anchorUser by lazy { MutableLiveData<RoomUserModel>() }

    val roomAuth by lazy { MutableLiveData<RoomAuthModel>() }
    val roomConfig by lazy { MutableLiveData<RoomConfig>() }
    val gameList by lazy { MutableLiveData<GameListModel>() }
    val recommendGameList by lazy { MutableLiveData<RecommendGameListModel>() }
    val moment by lazy { MutableLiveData<MomentModel>() }
    val audioSeats by lazy { MutableLiveData<List<AudioSeatModel>>() }
    val audioInviteUsers by lazy { MutableLiveData<List<AudioInviteUserModel>>() }
    var countdownCallback: ((time: Long) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    override fun onRoomEntered(iRoomInfo: RoomInfo) {

    }

    override fun onUpdate() {
    }

    /**
     * Uses the RoomInfo handed to the hook rather than ImRoomManager.roomInfo, so the leave
     * request names the room that was actually left.
     */
    override fun onRoomLeft(roomInfo: RoomInfo) {
        requestData2(false, LeaveRoomRequestScope(roomInfo))
    }

    /**
     * Any mode other than 0 or 1 falls through both branches and does nothing.
     */
    override fun onDetach() {
        val mode = ImRoomManager.mode
        // 0: user side, 1: anchor side
        if (mode == 0) {
            // The leave request is sent only when a room is current, but the top activity is still
            // finished whenever it is a UserRoomActivity.
            ImRoomManager.roomInfo?.let { roomInfo ->
                requestData2(false, LeaveRoomRequestScope(roomInfo))
            }
            if (ActivityManagerUtil.get().currentActivity() != null && ActivityManagerUtil.get().currentActivity() is UserRoomActivity)
                ActivityManagerUtil.get().finishTopActivity()
        } else if (mode == 1) {
            // With no room on the anchor side, the activity in front is finished directly; the !!
            // requires an activity to be in front and throws NullPointerException when there is
            // none.
            if (ImRoomManager.roomInfo == null) {
                ActivityManagerUtil.get().currentActivity()!!.finish()
            } else {
                // Runs anchorClosedCoroutine for this view model; if it fails,
                // FinishActivityOnError handles the error.
                requestData2(false) {
                    requestData { anchorClosedCoroutine(this@RoomVm) }
                    requestError(FinishActivityOnError)
                }
            }
        }
    }

    /**
     * The calls run in order, so AudioVolumeProcessor.refresh runs only after applyYuyingPosition
     * returns without throwing.
     */
    fun updateRoomStatus(status: Int) {
        requestData {
            ImRoomManager.roomInfo?.let { roomInfo ->
                ServiceHub.liveRoomApi.applyYuyingPosition(roomInfo.roomId, roomInfo.broadcastId, status)
                AudioVolumeProcessor.refresh()
            }
        }
    }

    /**
     * For mode 0 with passStatus 1, no request is sent here; the model is only posted to
     * enterPassword along with the callback. A mode other than 0 or 1 matches no branch, so
     * enterCallback is never invoked.
     */
    override fun enterRoom(mode: Int, roomInfo: RoomInfo, enterCallback: (Boolean) -> Unit) {
        when (mode) {
            0 -> {
                if (roomInfo.passStatus == 1) {
                    //进入密码房时显示密码弹窗
                    enterPassword.value = EnterPasswordModel(mode, roomInfo, enterCallback)
                } else {
                    // An empty string is passed as the password for rooms that are not password
                    // protected.
                    requestData2(false, RoomRequestScope(roomInfo, "", enterCallback, this))
                }
            }
            1 -> {
                requestData2(false, RequestJoinRoom(roomInfo, enterCallback, this))
            }
        }
    }


    /**
     * Builds the same scope as an open room, but with the supplied password, which may be null.
     */
    fun enterRoomWithPassword(iRoomInfo: RoomInfo, callback: (Boolean) -> Unit, password: String?) {
        requestData2(false, RoomRequestScope(iRoomInfo, password, callback, this))
    }

    /**
     * The endpoint is chosen by comparing roomType with RoomType.HOUSE.code; either result
     * overwrites roomAuth.
     */
    fun requestRoomAuth(
        broadcastId: String,
        roomId: String,
        roomType: Int,
    ) {
        requestData {
            when (roomType) {
                RoomType.HOUSE.code -> {
                    roomAuth.value = ServiceHub.liveRoomApi.getHouseBroadcastAuth(roomId, broadcastId)
                }
                else -> {
                    roomAuth.value = ServiceHub.liveRoomApi.getBroadcastAuth(roomId, broadcastId)
                }
            }
        }
    }

    /**
     * Sends the user and mic position to inviteYuyingPosition for the current room; with no room,
     * nothing is sent.
     */
    fun muteUser(userId: String, micPosition: Int) {
        requestData {
            ImRoomManager.roomInfo?.let {
                ServiceHub.liveRoomApi.inviteYuyingPosition(it.roomId, it.broadcastId, micPosition, userId)
            }
        }
    }

    /**
     * Loads seats through fetchSeatListCoroutine; on failure, ClearSeatsErrorHandler receives this
     * view model.
     */
    fun followUser(userId: String, micPosition: Int) {
        requestData2(false) {
            requestData { fetchSeatListCoroutine(userId, micPosition, this@RoomVm) }
            requestError(ClearSeatsErrorHandler(this@RoomVm))
        }
    }

    fun loadRoomInfo(position: Int) {
        // Unlike the other requestData2 calls here, this one keeps the default first argument.
        requestData2 {
            requestData { roomUserLiveLoader(position, this@RoomVm) }
            requestError(RoomVmClearErrorHandler(this@RoomVm))
        }
    }

    /**
     * Only calls resetYuyingJifen for the current room; it does not post the LeaveRoomRequestScope
     * used by onRoomLeft.
     */
    fun leaveRoom() {
        requestData {
            ImRoomManager.roomInfo?.let { roomInfo ->
                ServiceHub.liveRoomApi.resetYuyingJifen(roomInfo.roomId, roomInfo.broadcastId)
            }
        }
    }

    /**
     * downMicSuccess and the toast follow the API call, so both are skipped if it throws or if no
     * room is current.
     */
    fun downMic(position: Int, toastMsg: String, downMicSuccess: (() -> Unit)? = null) {
        requestData {
            ImRoomManager.roomInfo?.let {
                ServiceHub.liveRoomApi.downYuyingPosition(it.roomId, it.broadcastId, position, toastMsg)
                downMicSuccess?.invoke()
                ToastUtil.show(AppContext.getContext().resources, R.string.down_mic_success, AppContext.getContext(), Toast.LENGTH_SHORT)
            }
        }
    }

    fun changeLock(position: Int, lock: Int) {
        requestData {
            ImRoomManager.roomInfo?.let {
                ServiceHub.liveRoomApi.lockYuyingPosition(it.roomId, it.broadcastId, position, lock)
                // lock 1 shows lock_success and lock 2 shows unlock_success; any other value still
                // reaches the API but shows no toast.
                if (lock == 1) {
                    ToastUtil.show(AppContext.getContext().resources, R.string.lock_success, AppContext.getContext(), Toast.LENGTH_SHORT)
                } else if (lock == 2) {
                    ToastUtil.show(AppContext.getContext().resources, R.string.unlock_success, AppContext.getContext(), Toast.LENGTH_SHORT)
                }
            }
        }
    }

    fun setSeatStatus(position: Int, userId: String, status: Int) {
        requestData {
            ImRoomManager.roomInfo?.let {
                ServiceHub.liveRoomApi.openYuyingPosition(it.roomId, it.broadcastId, position, userId, status)
            }
        }
    }

    fun switchMic(userId: String, status: Int) {
        requestData {
            ImRoomManager.roomInfo?.let {
                ServiceHub.liveRoomApi.agreeYuyingPosition(it.roomId, it.broadcastId, userId, status)
                // Audio volumes are refreshed only for status 1, for example status 0 updates the
                // server without refreshing.
                if (status == 1) {
                    AudioVolumeProcessor.refresh()
                }
            }
        }
    }

    /**
     * Loads invite users through fetchAudioInviteUsersCoroutine; failures go to
     * ClearRoomListErrorHandler.
     */
    fun loadRoomData() {
        requestData2(false) {
            requestData { fetchAudioInviteUsersCoroutine(this@RoomVm) }
            requestError(ClearRoomListErrorHandler(this@RoomVm))
        }
    }

    /**
     * The endpoint follows the current room's roomType; with no room, moment keeps its previous
     * value.
     */
    fun loadAnchorMoment(anchorId: String) {
        requestData {
            ImRoomManager.roomInfo?.let { roomInfo ->
                when (roomInfo.roomType) {
                    RoomType.HOUSE.code -> {
                        moment.value = ServiceHub.liveRoomApi.getHouseBroadcastUserDetail(anchorId)
                    }
                    else -> {
                        moment.value = ServiceHub.liveRoomApi.getBroadcastUserDetail(anchorId)
                    }
                }
            }
        }
    }

    /**
     * roomType 0 selects the house endpoints and every other value selects the general ones. The
     * three fetches run in sequence, so if getRoomConfig throws, gameList has already been updated
     * while roomConfig and recommendGameList keep their old values.
     */
    fun loadRoomDetails(roomType: Int) {
        requestData {
            when (roomType) {
                0 -> {
                    gameList.value = ServiceHub.liveRoomApi.getHouseGameList()
                    roomConfig.value = ServiceHub.liveRoomApi.getHouseRoomConfig()
                    recommendGameList.value = ServiceHub.liveRoomApi.getHouseRecommendGameList()
                }
                else -> {
                    gameList.value = ServiceHub.liveRoomApi.getGameList()
                    roomConfig.value = ServiceHub.liveRoomApi.getRoomConfig()
                    recommendGameList.value = ServiceHub.liveRoomApi.getRecommendGameList()
                }
            }
        }
    }

    companion object {
        /**
         * Lets callers that hold a RoomVm start a refresh by passing RoomVmRequestLambda, built
         * with 1 and that view model, as the named callback argument.
         */
        fun refreshRoomData(viewModel: RoomVm) {
            viewModel.requestData2(callback = RoomVmRequestLambda(1, viewModel))
        }
    }
}
