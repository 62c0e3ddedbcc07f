/*
 * Runs the viewer side of a live room: a two-page pager whose second page is the room fragment,
 * plus the anchor's and PK opponent's video frames, driven by RTC, PK, link-mic and audio-volume
 * callbacks. setupViews injects the route extras, registers this activity with those managers,
 * starts the view models' message streams and lays out the peer frame. onRoomsLoaded then wires
 * the IM callbacks and LiveData observers. The room callbacks (onRoomEntered, onRoomChanged,
 * onRoomLeft) join the RTC channel, set mute and paging state and place video in flRoot and
 * peerFl. The close button picks how to leave from the room type and the user's link-mic or audio
 * seat state, and onDestroy unregisters the manager listeners.
 */
package com.pelnonor.room.user

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import audio.AudioVolumeCallback
import audio.AudioVolumeProcessor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.baseroom.ui.AbsUserActivity
import com.pelnonor.baseswago.databinding.ActivityAbsRoomUserBinding
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.fragment.BaseFragment
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.model.im.HouseOpenLiveData
import com.pelnonor.baseswago.model.live.ForceCloseModel
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.base.BaseComFragment
import com.pelnonor.room.base.NoContentFragment
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.dialog.ForceCloseRoomDialog
import com.pelnonor.room.dialog.HouseGoLiveDialog
import com.pelnonor.room.enum_.RoomType
import com.pelnonor.room.lianmai.LianMaiView
import com.pelnonor.room.lianmai.LianMaiVm
import com.pelnonor.room.pk.PkVm
import com.pelnonor.room.vm.MsgVm
import com.pelnonor.room.vm.RoomOtherVm
import com.pelnonor.room.vm.RoomVm
import com.pelnonor.room.widget.ChoiceViewPager
import com.pelnonor.room.widget.UserShowAnchorCloseView
import imageloader.ImageLoader
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomInfo
import io.agora.rtc.IRtcEngineEventHandler
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livemic.LianMaiListener
import app.livemic.LianMaiManager
import app.live.pk.PKListener
import app.live.pk.PKListenerManager
import roomdata.UserRoomDataHolder
import app.rtc.RtcCallback
import app.rtc.RtcEngineManager

@Route(path = "/room/UserRoomActivity")
class UserRoomActivity :
    AbsUserActivity<ActivityAbsRoomUserBinding, UserRoomModel>(),
    RtcCallback,
    PKListener,
    LianMaiListener, AudioVolumeCallback {

    companion object {
        const val NONE_ID = 0
    }

    private val roomVm: RoomVm by viewModels()
    private val msgVm: MsgVm by viewModels()
    private val userVm: UserVm by viewModels()
    private val roomOtherVm: RoomOtherVm by viewModels()
    private val pkVm: PkVm by viewModels()
    /**
     * Internal rather than private, so code elsewhere in this module can reach the link-mic view
     * model.
     */
    internal val lianMaiVm: LianMaiVm by viewModels()

    /**
     * Holds the PK opponent's video (peerUserId), while flRoot holds the anchor's; both stay null
     * until roomLayoutLazy is inflated.
     */
    private var peerFl: FrameLayout? = null
    private var flRoot: FrameLayout? = null
    internal var lianMaiView: LianMaiView? = null
    private var viewPager: ChoiceViewPager? = null
    /**
     * Set in onRoomChanged and read inside the onRoomEntered coroutine to skip attaching the
     * anchor's video for robot rooms.
     */
    private var isRobotRoom = false
    /**
     * Opponent uid taken from onStartPK or onPunishPK; it is 0 until one of them runs, and it is
     * the uid passed when the peer view is set on PK stop or room leave.
     */
    private var peerUserId = 0

    /**
     * Index into momentList of the moment that was opened; it stays 0 when the extra is absent.
     */
    @JvmField
    @Autowired(name = "position")
    var position = 0

    @JvmField
    @Autowired(name = "data")
    var momentList: ArrayList<MomentModel>? = null

    /**
     * Order matters: setupViews casts index 1 to UserRoomFragment, and the pager starts on page 1,
     * so page 0 is the blank page.
     */
    private val fragmentsLazy = lazy { listOf<BaseFragment<*>>(NoContentFragment(), UserRoomFragment()) }

    private var closeImage: ImageView? = null

    private var audioBgImage: ImageView? = null

    private var closeAnchorView: UserShowAnchorCloseView? = null

    /**
     * Inflated on the first getRoomContainer call, and this apply block is the only place the view
     * fields are assigned, so they are null until then.
     */
    private val roomLayoutLazy: Lazy<ViewGroup> = lazy {
        (layoutInflater.inflate(
            R.layout.layout_user_room,
            null
        ) as ViewGroup).apply {
            viewPager = findViewById(R.id.viewPager)
            lianMaiView = findViewById(R.id.lianMaiView)
            closeImage = findViewById(R.id.ivClose)
            audioBgImage = findViewById(R.id.ivAudioBg)
            closeAnchorView = findViewById(R.id.userShowAnchorCloseView)
            flRoot = findViewById(R.id.flRoot)
            peerFl = findViewById(R.id.peerFl)
            viewPager?.setAdapter(
                PelnonorAdapter(
                    fragmentsLazy.value,
                    supportFragmentManager,
                    null
                )
            )
            viewPager?.setCurrentItem(1)
        }
    }
    /**
     * This initializer runs before injection, so it only sees the default 0; setupViews copies
     * position again after inject.
     */
    private var currentPosition = position
    /**
     * The same list object the data holder returns; getRoomList hands it out and the moment
     * observer appends to it.
     */
    private var userList = UserRoomDataHolder.getRoomList()
    /**
     * Status bar height plus the 78dp title bar: with a 72px status bar and 78dp coming to 234px,
     * the margin is 306px; used by both peer layouts.
     */
    private val topMarginLazy by lazy {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val titleBarHeight = DpPxUtil.dip2px(78f)
        statusBarHeight + titleBarHeight
    }

    /**
     * Injection has to come first, because currentPosition, the data holder and the fragment's
     * list type all read position or momentList right after it.
     */
    override fun setupViews() {
        ARouter.getInstance().inject(this)
        // Clears any PK state left from before so this activity starts from no PK.
        PKListenerManager.reset()
        PKListenerManager.addListener(this)
        LianMaiManager.addListener(this)
        AudioVolumeProcessor.addListener(this)
        RtcEngineManager.initEngine(this, this)
        currentPosition = position
        UserRoomDataHolder.setMomentList(momentList)

        val fragment: BaseComFragment<*> = fragmentsLazy.value[1] as UserRoomFragment
        // The room fragment's list type comes from the opened moment's user_broadcast_status, and
        // falls back to 1 when the list or that entry is null.
        fragment.setRoomListType(momentList?.get(position)?.user_broadcast_status ?: 1)

        // roomVm and the heartbeat timer receive IM room events through ImRoomManager from here
        // on.
        ImRoomManager.addListener(roomVm)
        ImRoomManager.addListener(HeartbeatTimer)
        msgVm.startMsg()
        pkVm.startMsg()
        lianMaiVm.startMsg()

        // Peer frame size: half the screen width wide and 275/360 of the width tall, so a
        // 1080px-wide screen gives 540 x 825px, pinned to the top end of rootUserView below the
        // title bar.
        val width = DpPxUtil.getScreenWidth() / 2
        val height = DpPxUtil.getScreenWidth() * 275 / 360
        val layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
            endToEnd = R.id.rootUserView
            topToTop = R.id.rootUserView
            this.width = width
            this.height = height
            topMargin = topMarginLazy
        }
        peerFl?.layoutParams = layoutParams

        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        RtcEngineManager.setVideoConfig()
        RtcEngineManager.setMuteState(true, true, false, false)
        RtcEngineManager.enableVolumeIndication()

        closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // With no room info the user leaves at once; otherwise the way out depends on the
                // room type.
                if (ImRoomManager.roomInfo == null) {
                    ImRoomManager.leaveRoom()
                } else {
                    val roomInfo = ImRoomManager.roomInfo
                    if (roomInfo != null) {
                        if (roomInfo.roomType == RoomType.VIDEO.code) {
                            // For seat index 1 a confirmation dialog is shown and confirming ends
                            // link-mic through EndLianMaiAction. Index 3 or 4 first cancels
                            // link-mic for LianMaiManager.roomId and leaves in the callback. Any
                            // other index leaves directly.
                            if (LianMaiManager.seatIndex == 1) {
                                val content = AppContext.getContext().resources
                                    .getString(R.string.lian_mai_ing_sure_close)
                                val title = AppContext.getContext().resources.getString(R.string.tips)
                                val dialog = ChoiceDialogFragment.newInstance(content, title)
                                dialog.confirmCallback = {
                                    lianMaiVm.endLianMai(EndLianMaiAction(this@UserRoomActivity))
                                }
                                dialog.show(supportFragmentManager, "ChoiceDialogFragment")
                            } else if (LianMaiManager.seatIndex != 3 && LianMaiManager.seatIndex != 4) {
                                ImRoomManager.leaveRoom()
                            } else {
                                lianMaiVm.cancelLianMai(LianMaiManager.roomId) {
                                    ImRoomManager.leaveRoom()
                                }
                            }
                        } else if (roomInfo.roomType == RoomType.AUDIO.code) {
                            // A user on an audio seat is taken off it with their seat index and
                            // id, and the room is left only in downMic's callback; without user
                            // info this branch does nothing.
                            if (AudioVolumeProcessor.isOnMic()) {
                                val userInfo = UserInfo.getUserInfo()
                                if (userInfo != null) {
                                    roomVm.downMic(AudioVolumeProcessor.getSeatIndex(), userInfo.id) {
                                        ImRoomManager.leaveRoom()
                                    }
                                }
                            } else {
                                ImRoomManager.leaveRoom()
                            }
                        } else {
                            ImRoomManager.leaveRoom()
                        }
                    }
                }
            }
        })

        // Tapping the link-mic view asks for confirmation, and only confirming ends link-mic
        // through HideLianMaiViewAction.
        lianMaiView?.clickListener = {
            val content = AppContext.getContext().resources.getString(R.string.close_mic_content)
            val title = AppContext.getContext().resources.getString(R.string.end_lian_mai)
            val dialog = ChoiceDialogFragment.newInstance(content, title)
            dialog.confirmCallback = {
                lianMaiVm.endLianMai(HideLianMaiViewAction(this))
            }
            dialog.show(supportFragmentManager, "ChoiceDialogFragment")
        }
    }

    override fun onRoomsLoaded() {
        // This IM path shows the closed view and also runs onAnchorClosed, while the
        // roomVm.anchorRoomClosed observer below only shows the view.
        msgVm.anchorClosedListener = { bean: AnchorRoomClosedBean? ->
            closeAnchorView?.visibility = View.VISIBLE
            if (bean != null) {
                closeAnchorView?.bindClosedRoom(bean)
            }
            // The anchor closing also resets the seat and audio state.
            onAnchorClosed()
        }
        // IM 105: the room was closed by the admin side.
        msgVm.forceCloseListener = { bean: ForceCloseModel ->
            val dialog = ForceCloseRoomDialog()
            dialog.arguments = Bundle().apply {
                // The dialog reads the close reason and time from these argument keys.
                putString("msg", bean.closedReason)
                putLong("time", bean.closeTime)
            }
            dialog.show(supportFragmentManager, "ForceCloseRoomDialog")
        }
        // Being kicked shows a short toast and then leaves the room.
        msgVm.receiveAcceptAction = {
            Toast.makeText(
                AppContext.getContext(),
                AppContext.getContext().resources.getString(R.string.be_kick_out),
                Toast.LENGTH_SHORT
            ).show()
            ImRoomManager.leaveRoom()
        }
        roomVm.anchorRoomClosed.observe(this) { bean: AnchorRoomClosedBean? ->
            closeAnchorView?.visibility = View.VISIBLE
            if (bean != null) {
                closeAnchorView?.bindClosedRoom(bean)
            }
        }
        // A moment loaded by scrollToMoment is appended as a new room, and selecting lastIndex
        // moves the pager onto it.
        roomVm.moment.observe(this) { model ->
            val userRoomModel = UserRoomModel()
            userRoomModel.momentModel = model
            getRoomList().add(userRoomModel)
            selectPosition(getRoomList().lastIndex)
        }
        RegisterHideLianMaiAction(this).invoke()
        // When a followed anchor goes live, the dialog shows their avatar, and confirming scrolls
        // to that anchor's moment or loads it.
        msgVm.houseOpenListener = { data: HouseOpenLiveData ->
            val bundle = Bundle()
            bundle.putString("avatar", data.anchorAvatar)
            val dialog = HouseGoLiveDialog()
            dialog.arguments = bundle
            dialog.setOnConfirm { scrollToMoment(data.anchorId) }
            dialog.show(supportFragmentManager, "HouseGoLiveDialog")
        }
    }

    /**
     * Hides the previous room's closed view; video rooms allow swiping between rooms and audio
     * rooms lock the pager, each with its own first mute flag.
     */
    override fun onRoomChanged(model: RoomInfo) {
        isRobotRoom = model.isRobot
        closeAnchorView?.visibility = View.INVISIBLE
        when (model.roomType) {
            RoomType.VIDEO.code -> {
                viewPager?.swipeEnabled = true
                RtcEngineManager.setMuteState(true, true, false, false)
            }

            RoomType.AUDIO.code -> {
                viewPager?.swipeEnabled = false
                RtcEngineManager.setMuteState(false, true, false, false)
            }

            else -> {}
        }
    }

    override fun onRoomLeft(model: RoomInfo) {
        // Returns flRoot to full size before the views are reset, undoing any PK split.
        applyPeerLayout(flRoot, false)

        // With pkStatus 1 only the anchor's view is passed; otherwise the peer frame is passed
        // with peerUserId as well, and both use the two-argument setRemoteView also used by
        // onStopPK.
        if (PKListenerManager.pkStatus == 1) {
            RtcEngineManager.setRemoteView(model.anchorId.toInt(), flRoot)
        } else {
            RtcEngineManager.setRemoteView(model.anchorId.toInt(), flRoot)
            RtcEngineManager.setRemoteView(peerUserId, peerFl)
        }
        // PK, link-mic and volume state are all reset so the next room starts clean.
        PKListenerManager.reset()

        LianMaiManager.reset()
        AudioVolumeProcessor.reset()
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        // PK info and link-mic status are only fetched for non-robot rooms that are not house
        // rooms.
        if (!iRoomInfo.isRobot && iRoomInfo.roomType != RoomType.HOUSE.code) {
            pkVm.loadPkInfo(iRoomInfo.roomId)
            lianMaiVm.syncLianMaiStatus()
        }
        when (iRoomInfo.roomType) {
            RoomType.VIDEO.code -> {
                audioBgImage?.visibility = View.GONE
                val userInfo = UserInfo.getUserInfo()
                if (userInfo != null) {
                    // Joining runs in a main-thread coroutine, using the user id as an Int RTC
                    // uid; without user info the channel is not joined. After joining, the
                    // anchor's video is attached to flRoot 600ms later. This depends on
                    // onRoomChanged having set isRobotRoom for the same room.
                    lifecycleScope.launch(Dispatchers.Main) {
                        RtcEngineManager.joinChannel(
                            iRoomInfo.channelName,
                            userInfo.id.toInt(),
                            iRoomInfo.agoraToken
                        )
                        if (!isRobotRoom) {
                            flRoot?.let {
                                delay(600)
                                RtcEngineManager.setRemoteView(
                                    this@UserRoomActivity,
                                    iRoomInfo.anchorId.toInt(),
                                    it
                                )
                            }
                        }
                    }
                }
            }

            RoomType.AUDIO.code -> {
                // Audio rooms show the room background image and join the channel without
                // attaching any video view.
                audioBgImage?.visibility = View.VISIBLE
                audioBgImage?.let {
                    ImageLoader.loadImage(
                        it,
                        this,
                        iRoomInfo.roomBg,
                    )
                }

                val userInfo = UserInfo.getUserInfo()
                if (userInfo != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        RtcEngineManager.joinChannel(
                            iRoomInfo.channelName,
                            userInfo.id.toInt(),
                            iRoomInfo.agoraToken
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Stores the opponent's uid, shrinks flRoot to the left box and attaches the opponent's video
     * to peerFl on the right, on the main dispatcher.
     */
    override fun onStartPK(startPKModel: StartPKModel, isUserClick: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            peerUserId = startPKModel.oppositeUserId.toInt()
            applyPeerLayout(flRoot, true)
            peerFl?.let {
                RtcEngineManager.setRemoteView(this@UserRoomActivity, peerUserId, it)
            }
        }
    }

    /**
     * Restores flRoot to full size and passes peerFl with the stored opponent uid to the
     * two-argument setRemoteView.
     */
    override fun onStopPK(stopPKModel: StopPKModel) {
        applyPeerLayout(flRoot, false)
        RtcEngineManager.setRemoteView(peerUserId, peerFl)
    }

    /**
     * Differs from onPunishEnded only in the last mute flag and in turning paging on instead of
     * off.
     */
    fun onPunishStarted() {
        RtcEngineManager.setMuteState(false, true, false, false)
        setPagingEnabled(true)
    }

    fun onPunishEnded() {
        RtcEngineManager.setMuteState(false, true, false, true)
        setPagingEnabled(false)
    }

    override fun onPunishPK(punishPKModel: PunishPKModel, isSelf: Boolean) {
        // Only a punish round about another user sets up the split view, the same way onStartPK
        // does but without a coroutine.
        if (!isSelf) {
            peerUserId = punishPKModel.oppositeUserId.toInt()
            applyPeerLayout(flRoot, true)
            peerFl?.let {
                RtcEngineManager.setRemoteView(this@UserRoomActivity, peerUserId, it)
            }
        }
    }

    /**
     * With pk true the view gets the same box as peerFl but pinned to the start edge, so on a
     * 1080px screen flRoot fills the left 540 x 825px and peerFl the right. With false it goes
     * back to match_parent in both directions.
     */
    private fun applyPeerLayout(view: View?, pk: Boolean) {
        if (pk) {
            val dp = DpPxUtil.getScreenWidth() / 2
            val height = DpPxUtil.getScreenWidth() * 275 / 360
            val layoutParams = ConstraintLayout.LayoutParams(dp, height).apply {
                startToStart = R.id.rootUserView
                topToTop = R.id.rootUserView
                width = dp
                this.height = height
                topMargin = topMarginLazy
            }
            view?.layoutParams = layoutParams
        } else {
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            view?.layoutParams = layoutParams
        }
    }

    override fun getRoomList(): CopyOnWriteArrayList<UserRoomModel> {
        return userList
    }

    override fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun getRoomContainer(): ViewGroup {
        return roomLayoutLazy.value
    }

    /**
     * Keeps currentPosition in step with the page the base class selects.
     */
    override fun onPositionSelected(position: Int) {
        currentPosition = position
    }

    /**
     * Resets link-mic and volume state and destroys the RTC engine; the manager listeners are
     * removed separately in onDestroy.
     */
    override fun onDetach() {
        LianMaiManager.reset()
        AudioVolumeProcessor.reset()
        RtcEngineManager.destroy()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        LogUtil.d("网络变更", "$state----$reason")
    }

    override fun onFirstLocalAudioPublished() {
    }

    override fun onFirstRemoteVideo() {
    }

    override fun onUpdate() {
    }

    override fun onError() {
    }

    override fun onConnectionLost() {
    }

    /**
     * Only the number of reported faces is logged.
     */
    override fun onFacePosition(infos: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo?>?) {
        LogUtil.d("onFacePositionChanged" + infos?.size)
    }

    /**
     * Selects the first room whose moment id equals anchorId. If none matches, loadAnchorMoment
     * fetches it, and the roomVm.moment observer appends and selects it: with three rooms and no
     * match, the new moment lands at index 3.
     */
    fun scrollToMoment(anchorId: String) {
        for ((index, value) in userList.withIndex()) {
            if (value?.momentModel != null && value.momentModel!!.id == anchorId) {
                //需要滚动到的位置索引
                selectPosition(index)
                return
            }
        }

        //停在当前位置,请求该anchorId 对应的moment
        roomVm.loadAnchorMoment(anchorId)
    }

    override fun onProcessPK(processPKModel: ProcessPKModel, isSelf: Boolean) {
    }

    /**
     * In audio rooms all four mute flags are cleared after the volume state is reset; other room
     * types only get the reset.
     */
    fun onAnchorClosed() {
        AudioVolumeProcessor.reset()
        val roomInfo = ImRoomManager.roomInfo
        if (roomInfo != null && roomInfo.roomType == RoomType.AUDIO.code) {
            RtcEngineManager.setMuteState(false, false, false, false)
        }
    }

    override fun onChannelRelayStateChanged(
        state: Int,
        code: Int
    ) {
    }

    /**
     * Only the current user's own join shows the link-mic view; joins by other users are ignored
     * here.
     */
    override fun onLianMaiJoined(model: LianMaiIMModel) {
        val userInfo = UserInfo.getUserInfo()
        if (userInfo != null && model.senderId == userInfo.id) {
            hideLinkMic(false)
        }
    }

    /**
     * Once the RTC channel is joined in a video room, link-mic status is synced again.
     */
    override fun onJoinChannelSuccess() {
        val roomInfo = ImRoomManager.roomInfo
        if (roomInfo != null && roomInfo.roomType == RoomType.VIDEO.code) {
            lianMaiVm.syncLianMaiStatus()
        }
    }

    fun onLianMaiReady() {
    }

    /**
     * Opening and closing the mic map directly to unmuting and muting the local audio stream.
     */
    override fun onMicOpened() {
        RtcEngineManager.muteLocalAudio(false)
    }

    override fun onMicClosed() {
        RtcEngineManager.muteLocalAudio(true)
    }

    /**
     * Only the current user's own leave hides the link-mic view.
     */
    override fun onLianMaiLeft(model: LianMaiIMModel) {
        val userInfo = UserInfo.getUserInfo()
        if (userInfo != null && model.senderId == userInfo.id) {
            hideLinkMic(true)
        }
    }

    /** Hides the link-mic view (and stops sending) on true, shows it on false. */
    private fun hideLinkMic(hide: Boolean) {
        if (hide) {
            lianMaiView?.hideLinkMic()
        } else {
            lianMaiView?.visibility = View.VISIBLE
        }
    }

    /**
     * super is not called, so the back press does not finish the activity directly; it only asks
     * ImRoomManager to leave.
     */
    override fun onBackPressed() {
        ImRoomManager.leaveRoom()
    }

    override fun onAudioVolume(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?) {
        // The volume report is posted to the main dispatcher before it reaches the seat views.
        lifecycleScope.launch(Dispatchers.Main) {
            // The report is cast from a covariant array to the exact type AudioVolumeReportJob
            // takes, and a null report is dropped.
            @Suppress("UNCHECKED_CAST")
            speakers?.let { AudioVolumeReportJob(it as Array<IRtcEngineEventHandler.AudioVolumeInfo>).run() }
        }
    }

    fun onLocalAudioVolume(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?) {
    }

    fun onAudioMessage(audioModel: IMAudioModel) {
    }

    fun onAudioMessageSent(audioModel: IMAudioModel) {
    }

    override fun updateSeat(model: AudioSeatModel) {
    }

    override fun onDestroy() {
        // The three manager listeners are removed before super.onDestroy.
        AudioVolumeProcessor.removeListener(this)
        LianMaiManager.removeListener(this)
        PKListenerManager.removeListener(this)
        super.onDestroy()
    }
}
