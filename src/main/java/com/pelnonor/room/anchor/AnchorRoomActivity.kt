package com.pelnonor.room.anchor

import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.anchor.RoomSwitchListener
import app.anchor.TouchConsumer
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomInfo
import app.rtc.RtcCallback
import app.rtc.RtcEngineManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.baseroom.ui.AbsAnchorActivity
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.dialog.EnterPasswordDialog
import com.pelnonor.baseswago.model.live.audio.AudioBg
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.base.NoContentFragment
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.databinding.ActivityAnchorRoomBinding
import com.pelnonor.room.dialog.AnchorCloseDialog
import com.pelnonor.room.dialog.CanStartLiveDialog
import com.pelnonor.room.dialog.LiveRestrictionsDialog
import com.pelnonor.room.enum_.RoomType
import com.pelnonor.room.lianmai.LianMaiVm
import com.pelnonor.room.pk.PkVm
import com.pelnonor.room.vm.MsgVm
import com.pelnonor.room.vm.RoomOtherVm
import com.pelnonor.room.vm.RoomVm
import com.pelnonor.room.widget.AnchorFooterView
import com.pelnonor.room.wishgift.SetWishGiftsDialog
import imageloader.ImageLoader
import io.agora.rtc.IRtcEngineEventHandler

/**
 * 主播开播页面: the preparation panel (room type, password, audio background, camera) and, once
 * the broadcast starts, the anchor room fragment over the local camera view.
 */
@Route(path = "/room/AnchorRoomActivity")
class AnchorRoomActivity : AbsAnchorActivity<ActivityAnchorRoomBinding, UserRoomModel>(), RtcCallback {

    companion object {
        /** No audio background chosen yet. */
        const val UNSET = -1

        /**
         * The password switch: on asks for a password of 4 or more characters and turns on once
         * one is set; off clears it.
         */
        @JvmStatic
        fun applyLockState(activity: AnchorRoomActivity, checked: Boolean) {
            val room = activity.roomModel
            if (!checked) {
                room.passwordStatus = 0
                room.password = ""
                return
            }
            if (room.passwordStatus == 1) return
            // The switch stays off until a password is set.
            activity.binding.cbPassword.isChecked = false
            val dialog = EnterPasswordDialog.newInstance(1)
            dialog.setOnPasswordEntered {
                room.passwordStatus = 1
                room.password = it
                activity.binding.cbPassword.isChecked = true
            }
            dialog.show(activity.supportFragmentManager, "EnterPasswordDialog")
        }
    }

    val roomVm: RoomVm by viewModels()
    val msgVm: MsgVm by viewModels()
    val userVm: UserVm by viewModels()
    val roomOtherVm: RoomOtherVm by viewModels()
    val pkVm: PkVm by viewModels()
    val lianMaiVm: LianMaiVm by viewModels()

    internal val roomModel = UserRoomModel()
    private var audioBgs: List<AudioBg> = emptyList()
    private var bgIndex = UNSET

    override fun setupContent() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImRoomManager.addListener(roomVm)
        ImRoomManager.addListener(HeartbeatTimer)
        msgVm.startMsg()
        pkVm.startMsg()
        lianMaiVm.startMsg()

        RtcEngineManager.initEngine(this, this)
        RtcEngineManager.setVideoConfig()
        RtcEngineManager.enableVolumeIndication()
        RtcEngineManager.setLocalView(this, binding.flLocal)
        // The room page is made before going live (hidden until the room is entered), as the viewer's room
        // makes its page before entering: the page, its header and footer then hear the room being entered.
        binding.viewPager.adapter = PelnonorAdapter(
            listOf(NoContentFragment(), AnchorRoomFragment()),
            supportFragmentManager,
            null
        )
        binding.viewPager.currentItem = 1

        selectType(RoomType.VIDEO)
        binding.llVideo.setOnClickListener { selectType(RoomType.VIDEO) }
        binding.llAudio.setOnClickListener { selectType(RoomType.AUDIO) }
        binding.cbPassword.setOnCheckedChangeListener(RoomSwitchListener(this))
        binding.ivPrepareCamera.setOnClickListener { RtcEngineManager.switchCamera() }
        binding.ivPrepareClose.setOnClickListener { finish() }
        binding.tvWishGift.setOnClickListener {
            SetWishGiftsDialog().apply { arguments = bundleOf("type" to roomModel.roomTypeEnum.code) }.show(supportFragmentManager, SetWishGiftsDialog::class.java.simpleName)
        }
        binding.ivLeftChange.setOnClickListener { showBg(bgIndex - 1) }
        binding.ivRightChange.setOnClickListener { showBg(bgIndex + 1) }
        // The prepare panel swallows touches so they do not reach the views beneath it.
        binding.clPrepare.setOnTouchListener(TouchConsumer.INSTANCE)
        binding.tvStartLive.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // An audio room needs a background before it starts.
                if (roomModel.roomTypeEnum == RoomType.AUDIO && roomModel.selectedBgUrl.isEmpty()) return
                ImRoomManager.switchRoom(roomModel)
            }
        })
        // During the live the close asks first, through the footer's close (AnchorRoomFragment.showCloseDialog).
        binding.ivClose.setOnClickListener {
            supportFragmentManager.fragments.filterIsInstance<AnchorRoomFragment>().firstOrNull()
                ?.let { (it.footerHelper as AnchorFooterView).onCloseClick?.invoke() } ?: ImRoomManager.leaveRoom()
        }
        binding.lianMaiView.clickListener = {
            val dialog = ChoiceDialogFragment.newInstance(
                AppContext.getContext().resources.getString(R.string.close_mic_content),
                AppContext.getContext().resources.getString(R.string.end_lian_mai)
            )
            dialog.confirmCallback = EndLianMaiCallback(this)
            dialog.show(supportFragmentManager, "ChoiceDialogFragment")
        }

        // 545: the anchor may go live again after the time left; 601: going live is not allowed.
        roomVm.countdownCallback = {
            CanStartLiveDialog().apply { arguments = bundleOf("time" to it) }.show(supportFragmentManager, "CanStartLiveDialog")
        }
        roomVm.closeCallback = { LiveRestrictionsDialog().show(supportFragmentManager, "LiveRestrictionsDialog") }
        roomOtherVm.getAudioBgList().observe(this) {
            audioBgs = it ?: emptyList()
            if (bgIndex == UNSET && audioBgs.isNotEmpty()) showBg(0)
        }
        roomOtherVm.loadAudioBgs()
        // The end-of-live summary; closing it finishes this screen.
        roomVm.anchorClosed.observe(this) {
            AnchorCloseDialog().apply {
                arguments = bundleOf(
                    "model" to it,
                    "roomType" to roomModel.roomTypeEnum.code,
                    "checkPassword" to (roomModel.passwordStatus == 1)
                )
            }.show(supportFragmentManager, "AnchorCloseDialog")
        }
    }

    private fun selectType(type: RoomType) {
        roomModel.roomTypeEnum = type
        val audio = type == RoomType.AUDIO
        binding.viewVideo.visibility = if (audio) View.INVISIBLE else View.VISIBLE
        binding.viewAudio.visibility = if (audio) View.VISIBLE else View.INVISIBLE
        binding.llChangeBg.visibility = if (audio) View.VISIBLE else View.GONE
        binding.ivBg.visibility = if (audio) View.VISIBLE else View.GONE
        binding.flLocal.visibility = if (audio) View.GONE else View.VISIBLE
    }

    private fun showBg(index: Int) {
        if (audioBgs.isEmpty()) return
        bgIndex = (index + audioBgs.size) % audioBgs.size
        roomModel.selectedBgUrl = audioBgs[bgIndex].broadcast_bg_url
        ImageLoader.loadImage(binding.ivBg, this, roomModel.selectedBgUrl)
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
        binding.clPrepare.visibility = View.GONE
        if (roomInfo.roomType == RoomType.AUDIO.code) {
            RtcEngineManager.stopPreview(binding.flLocal)
            RtcEngineManager.setMuteState(false, true, false, true)
        } else {
            RtcEngineManager.setMuteState(true, true, true, true)
        }
        binding.viewPager.visibility = View.VISIBLE
        binding.ivClose.visibility = View.VISIBLE
        val userInfo = UserInfo.getUserInfo() ?: return
        RtcEngineManager.joinChannel(roomInfo.channelName, userInfo.id.toInt(), roomInfo.agoraToken)
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    /** Leaving the room ends the broadcast; the room view model then reports its summary. */
    override fun onDetach() {
        RtcEngineManager.destroy()
    }

    override fun onBackPressed() {
        // Before the broadcast starts back closes the screen; during it the footer's close is used.
        if (ImRoomManager.roomInfo == null) {
            super.onBackPressed()
        }
    }

    override fun onError() {
    }

    override fun onAudioVolume(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?) {
        // Seat speaking marks in an audio room come from these reports.
        @Suppress("UNCHECKED_CAST")
        speakers?.let { runOnUiThread { audioVolumeUpdate(it as Array<IRtcEngineEventHandler.AudioVolumeInfo>) } }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
    }

    override fun onFirstRemoteVideo() {
    }

    override fun onFirstLocalAudioPublished() {
    }

    override fun onFacePosition(infos: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo?>?) {
    }

    override fun onChannelRelayStateChanged(state: Int, code: Int) {
    }

    override fun onJoinChannelSuccess() {
    }

    override fun onConnectionLost() {
    }
}
