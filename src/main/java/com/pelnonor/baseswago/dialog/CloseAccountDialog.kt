/*
 * Shows a centred, dimmed dialog that ignores outside taps, and hands its OK button's clicks to a
 * CloseAccountClickListener built around this dialog.
 */
package com.pelnonor.baseswago.dialog

import android.view.Gravity
import com.pelnonor.baseswago.databinding.DialogCloseAccountBinding
import app.ui.listener.CloseAccountClickListener

class CloseAccountDialog : BaseXDFragment<DialogCloseAccountBinding>() {

    companion object {}

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {}

    override fun initView() {
        binding.okText.setOnClickListener(CloseAccountClickListener(this))
    }
}
