/*
 * Shows a centred, dimmed modal that ignores outside taps. It displays the message from the "msg"
 * argument and runs a 16-second countdown that rewrites the time label once per second. Taps on
 * the close label go to CloseLiveClickListener, which is built with this dialog.
 */
package com.pelnonor.baseswago.dialog

import android.os.CountDownTimer
import android.view.Gravity
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.DialogCloseLiveBinding
import com.pelnonor.baseswago.util.AppContext
import app.ui.listener.CloseLiveClickListener

class CloseLiveDialog : BaseXDFragment<DialogCloseLiveBinding>() {

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(.5f)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The timer is built with 16 000 ms and a 1 000 ms interval, so onTick fires about once a
     * second, counting down from 16.
     */
    private val durationMillis = 16 * 1000L
    private lateinit var countDownTimer: CountDownTimer

    override fun initData() {
    }

    override fun initView() {
        val bundle = arguments
        bundle?.apply {
            val msg = bundle.getString("msg", "")
            binding.hintText.text = msg
        }
        countDownTimer = object : CountDownTimer(durationMillis, 1000L) {
            override fun onTick(l: Long) {
                // Integer division truncates, so 15 400 ms remaining shows 15.
                val curRemainingTime = (l / 1000)
                binding.timeText.text = String.format(AppContext.getContext().resources.getString(R.string.room_will_be_closed_after), "" + curRemainingTime)
            }

            override fun onFinish() {

            }
        }
        countDownTimer.start()
        binding.closeText.setOnClickListener(CloseLiveClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps later ticks from writing to the binding after the view is
        // gone.
        countDownTimer.cancel()
    }
}
