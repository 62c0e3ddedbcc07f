/*
 * Shows a centred, dimmed modal that ignores outside taps. The refuse and agree labels each get a
 * listener built around this dialog, and those listeners handle all of the work, since initData is
 * empty.
 */
package com.pelnonor.baseswago.dialog

import android.view.Gravity
import com.pelnonor.baseswago.databinding.DialogInviteBindingBinding
import app.ui.listener.InviteBindingCloseListener
import app.ui.listener.InviteBindingDismissListener

class InviteBindingDialog : BaseXDFragment<DialogInviteBindingBinding>() {

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(.5f)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        binding.refuseText.setOnClickListener(InviteBindingCloseListener(this))
        binding.agreeText.setOnClickListener(InviteBindingDismissListener(this))
    }

    override fun initData() {
    }
}
