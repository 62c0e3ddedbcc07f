/*
 * Shows a bottom sheet, dimmed at half strength and not closed by tapping outside, that displays a
 * duration read from the "time" argument and formatted by TimeUtil.convertHours. The close label
 * dismisses it.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.databinding.DialogCanStartLiveBinding

class CanStartLiveDialog :
    BaseXDFragment<DialogCanStartLiveBinding>() {

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    companion object {
    }

    override fun initView() {
        arguments?.let {
            // A missing key yields 0, which is still formatted and shown.
            val time = it.getLong("time", 0)
            binding.timeTextView.text =TimeUtil.convertHours(time)
        }
        binding.closeTextView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initData() {

    }

}
