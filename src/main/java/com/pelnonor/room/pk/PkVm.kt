/*
 * Keeps this room's PK state in step with the server and with pushed IM messages, and forwards
 * invitation events to LiveData. loadPkInfo fetches the PK detail and maps roomState onto
 * PKListenerManager.pkStatus, while the handlers registered in onMsgStart move the same status.
 * Both paths share PKListenerManager's pkStatus and pkId and compare the status before
 * dispatching, so a transition reached by one path is not announced again by the other. Each
 * transition fans out to every PKListenerManager listener, and resultCallback is told about start,
 * punish and stop transitions, as noted on it.
 */
package com.pelnonor.room.pk

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import app.live.pk.PKListenerManager
import app.room.ImRoomManager
import app.room.RoomInfo
import com.pelnonor.baseswago.baseroom.viewmodel.AbsMsgVm
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.SendPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R

class PkVm(application: Application) : AbsMsgVm(application) {
    val pkLiverList by lazy { MutableLiveData<List<PKLiverModel>>() }

    val countLiveData by lazy { MutableLiveData<Int>() }
    val progressLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Holds the actionType of a reply or cancellation from handler 211: 3, 4 or 5 when the current
     * user sent the invitation, 2 when they received it.
     */
    val actionLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Set only for actionType 1 when the current user is the receiver, delivering the whole
     * SendPKModel.
     */
    val sendPkLiveData by lazy { MutableLiveData<SendPKModel>() }

    /**
     * Receives true from loadPkInfo's status 2 and 3 branches and from handler 212, and false from
     * handler 215; loadPkInfo's stop branch and handler 214 never call it.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    fun loadPkInfo(roomId: String) {
        requestData {
            // A null detail ends the request block with no status change and no callback.
            val data = ServiceHub.liveRoomApi.getPkDetail(roomId) ?: return@requestData
            // roomState 1 maps to status 1 with onStopPK, 2 to status 2 with onStartPK, and 3, 4
            // or 5 all collapse to status 3 with onPunishPK; any other value is ignored.
            when (data.roomState) {
                1 -> {
                    // Only a change of status dispatches, so repeated loads with nothing changed
                    // stay silent for listeners.
                    if (PKListenerManager.pkStatus != 1) {
                        PKListenerManager.pkStatus = 1
                        // pkId is reset to "0", the same value handler 215 writes on stop.
                        PKListenerManager.pkId = "0"
                        PKListenerManager.listeners.forEach {
                            it.onStopPK(StopPKModel().apply {
                                this.roomId = roomId
                            })
                        }
                    }
                }

                // Each listener gets onPunishPK and then onProcessPK, both flagged false where
                // pushed messages pass true, so it receives the current progress and audience
                // lists along with the result.
                3, 4, 5 -> {
                    if (PKListenerManager.pkStatus != 3) {
                        PKListenerManager.pkStatus = 3
                        PKListenerManager.pkId = data.pkId

                        PKListenerManager.listeners.forEach {
                            it.onPunishPK(
                                PunishPKModel().apply {
                                    this.oppositeUserId = data.oppositeUserId
                                    this.roomResult = data.roomResult
                                    this.oppositeName = data.oppositeUserName
                                    this.oppositeAvatar = data.oppositeAvatar
                                    this.roomId = data.roomId
                                    this.oppositeRoomId = data.oppositeRoomId
                                    this.oppositeRoomResult = data.oppositeRoomResult
                                    this.pkId = data.pkId
                                    this.userId = data.userId
                                    this.pkEndTime = data.pkEndTime
                                    this.pkResultTime = data.pkResultTime
                                },
                                false
                            )
                            it.onProcessPK(
                                ProcessPKModel(
                                    roomId = data.roomId,
                                    progressValue = data.progressValue,
                                    roomAudienceList = data.roomAudienceList,
                                    oppositeRoomId = data.oppositeRoomId,
                                    oppositeProgressValue = data.oppositeProgressValue,
                                    oppositeRoomAudienceList = data.oppositeRoomAudienceList
                                ),
                                false
                            )
                        }
                    }

                    // Invoked even when the status was already 3, unlike the listener dispatch
                    // above.
                    resultCallback?.invoke(true)
                }

                2 -> {
                    if (PKListenerManager.pkStatus != 2) {
                        PKListenerManager.pkStatus = 2
                        PKListenerManager.pkId = data.pkId

                        // Same pairing as the punish branch: a start model built from the detail,
                        // followed by its progress.
                        PKListenerManager.listeners.forEach {
                            it.onStartPK(
                                StartPKModel().apply {
                                    this.oppositeUserId = data.oppositeUserId
                                    this.roomId = data.roomId
                                    this.pkResultTime = data.pkResultTime
                                    this.destToken = ""
                                    this.sourceToken = ""
                                    this.userId = data.userId
                                    this.oppositeAvatar = data.oppositeAvatar
                                    this.oppositeName = data.oppositeUserName
                                    this.oppositeRoomId = data.oppositeRoomId
                                    this.pkEndTime = data.pkEndTime
                                    this.pkResultTime = data.pkResultTime
                                    this.pkId = data.pkId
                                },
                                false
                            )
                            it.onProcessPK(
                                ProcessPKModel(
                                    roomId = data.roomId,
                                    progressValue = data.progressValue,
                                    roomAudienceList = data.roomAudienceList,
                                    oppositeRoomId = data.oppositeRoomId,
                                    oppositeProgressValue = data.oppositeProgressValue,
                                    oppositeRoomAudienceList = data.oppositeRoomAudienceList
                                ),
                                false
                            )
                        }
                    }

                    // Invoked even when the status was already 2.
                    resultCallback?.invoke(true)
                }
            }
        }
    }

    var pkState: Int = 0

    /**
     * Sends actPk for the given id through requestData; no local status or listener update is made
     * here.
     */
    fun endPk(pkId: String) {
        requestData { ServiceHub.liveRoomApi.actPk(pkId) }
    }

    override fun onDetach() {
    }

    override fun onUpdate() {
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
    }

    /**
     * Registers one handler per message key from 211 to 215, each typed to its payload; every
     * handler except 211 ignores messages whose roomId differs from ImRoomManager.roomInfo's.
     */
    override fun onMsgStart() {
        getMsgHandler().addHandler<CusNewMsgBean<SendPKModel>>(211) {
            val msg = it.data
            if (msg != null) {
                // With no logged-in user the message is dropped; otherwise actionType picks the
                // case, and unlisted types are ignored.
                UserInfo.getUserInfo()?.let { user ->
                    when (msg.actionType) {
                        1 -> {
                            if (user.id == msg.receiverId) {
                                // Uses LiveData's setValue, which must be called on the main
                                // thread, as do the other LiveData writes in these handlers.
                                sendPkLiveData.value = msg
                            }
                        }

                        3, 4, 5 -> {
                            if (user.id == msg.senderId) {
                                // actionType 4 skips the toast but still reaches actionLiveData.
                                if (msg.actionType == 3 || msg.actionType == 5) {
                                    Toast.makeText(
                                        AppContext.getContext(),
                                        AppContext.getContext().getString(R.string.peer_liver_refuse_pk),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                actionLiveData.value = msg.actionType
                            }
                        }

                        2 -> {
                            // Only the receiver reacts here, the mirror of the sender-side check
                            // above.
                            if (user.id == msg.receiverId) {
                                Toast.makeText(
                                    AppContext.getContext(),
                                    AppContext.getContext().getString(R.string.send_pk_liver_cancel),
                                    Toast.LENGTH_SHORT
                                ).show()
                                actionLiveData.value = msg.actionType
                            }
                        }
                    }
                }
            }
        }

        getMsgHandler().addHandler<CusNewMsgBean<StartPKModel>>(212) {
            val msg = it.data
            if (msg != null) {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.roomId == msg.roomId) {
                    // A duplicate start message returns before touching pkId or calling
                    // resultCallback.
                    if (PKListenerManager.pkStatus == 2) {
                        return@addHandler
                    }

                    PKListenerManager.pkStatus = 2

                    PKListenerManager.pkId = msg.pkId
                    PKListenerManager.listeners.forEach {
                        // The pushed payload is passed straight through with true, whereas
                        // loadPkInfo builds its own model and passes false.
                        it.onStartPK(msg, true)
                    }
                    resultCallback?.invoke(true)
                }
            }
        }

        getMsgHandler().addHandler<CusNewMsgBean<ProcessPKModel>>(213) {
            val msg = it.data
            if (msg != null) {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.roomId == msg.roomId) {
                    // Progress has no status guard, so every message for this room reaches
                    // listeners, whatever the status.
                    PKListenerManager.listeners.forEach { listener ->
                        listener.onProcessPK(msg, true)
                    }
                }
            }
        }

        getMsgHandler().addHandler<CusNewMsgBean<PunishPKModel>>(214) {
            val msg = it.data
            if (msg != null) {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.roomId == msg.roomId) {
                    if (PKListenerManager.pkStatus == 3) {
                        return@addHandler
                    }

                    // Unlike the start and stop handlers, reaching status 3 here does not invoke
                    // resultCallback.
                    PKListenerManager.pkStatus = 3
                    PKListenerManager.pkId = msg.pkId
                    PKListenerManager.listeners.forEach {
                        it.onPunishPK(msg, true)
                    }
                }
            }
        }

        getMsgHandler().addHandler<CusNewMsgBean<StopPKModel>>(215) {
            val msg = it.data
            if (msg != null) {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.roomId == msg.roomId) {
                    if (PKListenerManager.pkStatus == 1) {
                        return@addHandler
                    }

                    PKListenerManager.pkStatus = 1
                    // pkId returns to "0", matching loadPkInfo's stop branch.
                    PKListenerManager.pkId = "0"
                    PKListenerManager.listeners.forEach {
                        it.onStopPK(msg)
                    }
                    // The only place resultCallback receives false.
                    resultCallback?.invoke(false)
                }
            }
        }
    }

    /**
     * 刷新PK数据
     */
    fun refreshPk() {
        // Hands this view model to PkListRequestBlock with an empty keyword, the same path
        // searchPk takes with its own keyword.
        requestData2(callback = PkListRequestBlock("", this))
    }

    /**
     * 按关键字搜索PK主播
     */
    fun searchPk(keyword: String) {
        // Same request as refreshPk, with the caller's keyword passed to PkListRequestBlock.
        requestData2(callback = PkListRequestBlock(keyword, this))
    }
}
