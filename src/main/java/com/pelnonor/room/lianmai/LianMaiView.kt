/*
 * Floating panel that shows the current mic guest and drives local RTC state when the guest joins
 * or leaves. It registers with the room and mic managers on creation and unregisters in onDetach.
 * A join shows the panel, fills in the name, avatar and blurred background, and picks close-button
 * visibility by seatIndex. A leave or room change hides the panel, and hideLinkMic resets
 * seatIndex to 0.
 */
package com.pelnonor.room.lianmai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.databinding.ViewLianMaiBinding
import imageloader.loadCircleImage
import app.livemic.LianMaiListener
import app.livemic.LianMaiManager
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import app.rtc.RtcEngineManager

class LianMaiView(
    context: Context, attr: AttributeSet?
) : LinearLayout(context, attr, 0), RoomActiveListener, LianMaiListener {

    private var binding: ViewLianMaiBinding? = ViewLianMaiBinding.inflate(LayoutInflater.from(context), this, true)
    var clickListener: (() -> Unit)? = null

    init {
        ImRoomManager.addListener(this)
        LianMaiManager.addListener(this)
        // A tap on close does nothing if no clickListener has been set.
        binding?.ivClose?.setOnClickListener { clickListener?.invoke() }
    }

    /**
     * Pairs with the two registrations in init.
     */
    override fun onDetach() {
        ImRoomManager.removeListener(this)
        LianMaiManager.removeListener(this)
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
        // Only onLianMaiJoined makes the panel visible again.
        this.visibility = INVISIBLE
    }

    override fun onPause2() {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onLianMaiJoined(model: LianMaiIMModel) {
        this.visibility = VISIBLE
        // The panel is already visible at this point, so a missing token leaves it shown with the
        // previous name and avatar.
        val rtcToken = model.linkMicToken ?: return
        binding?.apply {
            tvName.text = model.senderName
            val ivAvatarUrl = model.userAvatar ?: ""
            ivAvatar.loadCircleImage(getContext(), ivAvatarUrl)
            //设置背景
            Glide.with(context).load(ivAvatarUrl).dontAnimate()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 80)))
                .into(ivBg)
            // Any seatIndex other than 1, 2 or 4 leaves ivClose as it was.
            when (LianMaiManager.seatIndex) {
                1 -> {//房主上麦
                    ivClose.visibility = VISIBLE
                    //更新rtcToken
                    val userInfo = UserInfo.getUserInfo()
                    // The token is renewed only for the current user in mode 0, after the mic is
                    // turned on.
                    if (userInfo != null && ImRoomManager.mode == 0 && userInfo.id == model.senderId) {
                        // The only difference from the call on the leave path is the last
                        // argument, true here and false there.
                        RtcEngineManager.setMuteState(true, true, false, true)
                        RtcEngineManager.renewToken(rtcToken)
                    }
                }

                2 -> {//麦位
                    ivClose.visibility = INVISIBLE
                }

                4 -> {//麦位
                    ivClose.visibility = INVISIBLE
                }
            }
        }
    }


    override fun onLianMaiLeft(model: LianMaiIMModel) {
        // Every leave hides the panel before the seat check runs.
        this.visibility = INVISIBLE
        // Only seatIndex 0 acts on leave; the mic is turned off, and a missing token skips
        // renewal.
        when (LianMaiManager.seatIndex) {
            // hideLinkMic sets seatIndex to 0, so a later leave event for the current user in mode
            // 0 is handled here.
            0 -> {
                val userInfo = UserInfo.getUserInfo()
                if (userInfo != null && ImRoomManager.mode == 0 && userInfo.id == model.senderId) {
                    RtcEngineManager.setMuteState(true, true, false, false)
                    model.linkMicToken?.let { RtcEngineManager.renewToken(it) }
                }
            }
        }
    }

    /**
     * The default isRtc of false also turns the mic off; true leaves the RTC state as it is.
     */
    fun hideLinkMic(isRtc: Boolean = false) {
        // Resetting seatIndex means the next join, unless seatIndex is set again, matches none of
        // the branches that change the close button.
        LianMaiManager.seatIndex = 0
        this.visibility = INVISIBLE
        // Example: hideLinkMic(true) hides the panel and resets the seat but makes no setMuteState
        // call.
        if (!isRtc) {
            RtcEngineManager.setMuteState(true, true, false, false)
        }

    }

    override fun onUpdate() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
    }
}
