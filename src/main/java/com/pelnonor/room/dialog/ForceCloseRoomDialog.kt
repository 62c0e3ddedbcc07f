/*
 * Shows a room-closed notice with the reason and time taken from arguments. It leaves the IM room
 * when the user taps the close text, or when a countdown driven by HeartbeatTimer reaches zero.
 * The dialog adds itself to HeartbeatTimer.listeners in initView and removes itself in
 * onDestroyView, so ticks only arrive while its view exists.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogForceCloseRoomBinding
import app.room.HeartbeatTimer
import app.room.ImRoomManager

/**
 * 直播间被关闭通知Dialog
 */
class ForceCloseRoomDialog : BaseXDFragment<DialogForceCloseRoomBinding>(), HeartbeatTimer.HeartbeatListener {

    companion object {}

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Ticks left before the automatic leave. Starting from 5, the label shows 4, 3, 2 and 1 on the
     * first four ticks, and the fifth tick leaves the room and closes the dialog.
     */
    private var closeSecond = 5

    // 倒计时结束后离开房间并关闭
    override fun onTick() {
        closeSecond--
        if (closeSecond == 0) {
            ImRoomManager.leaveRoom()
            dismissAllowingStateLoss()
        } else {
            binding.closeTextView.text = String.format(
                AppContext.getContext().resources.getString(R.string.got_it_ss),
                closeSecond
            )
        }
    }

    override fun initData() {
        // Without arguments none of the three labels is filled, not even the initial countdown
        // text, but the close tap still works.
        arguments?.let {
            val msg = it.getString("msg") ?: ""
            val time = it.getLong("time")
            binding.msgTextView.text = String.format(
                AppContext.getContext().resources.getString(R.string.ban_live_reason),
                msg
            )
            binding.timeTextView.text = String.format(
                AppContext.getContext().resources.getString(R.string.ban_live_time),
                TimeUtil.convertMinSecond(time)
            )
            binding.closeTextView.text = String.format(
                AppContext.getContext().resources.getString(R.string.got_it_ss),
                closeSecond
            )
        }

        binding.closeTextView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                ImRoomManager.leaveRoom()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        HeartbeatTimer.listeners.remove(this)
        super.onDestroyView()
    }

    override fun initView() {
        HeartbeatTimer.listeners.add(this)
    }
}
