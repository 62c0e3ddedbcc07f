/*
 * Bottom notice about live-streaming limits, with no dim and closable by an outside touch. Its
 * recharge text is handled entirely by RechargeClickListener.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.room.databinding.DialogLiveRestrictionsBinding
import com.pelnonor.user.level.RechargeClickListener

/**
 * 直播限制提示Dialog
 */
class LiveRestrictionsDialog : BaseXDFragment<DialogLiveRestrictionsBinding>() {

    companion object {}

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0.0f)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.rechargeText.setOnClickListener(RechargeClickListener())
    }
}
