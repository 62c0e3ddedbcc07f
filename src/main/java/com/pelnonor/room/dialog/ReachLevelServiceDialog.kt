/*
 * Centered notice, closable by an outside touch, that shows a message. Its button routes through
 * ARouter to the customer service screen and then closes the dialog.
 */
package com.pelnonor.room.dialog

import android.os.Bundle
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.databinding.DialogReachLevelServiceBinding

/**
 * 满足等级限制Dialog
 */
class ReachLevelServiceDialog : BaseXDFragment<DialogReachLevelServiceBinding>() {

    companion object {
        /**
         * Stores the text in arguments under "msg", which the fragment keeps across recreation.
         * initView reads it back, and a missing value falls back to an empty string.
         */
        fun create(content: String): ReachLevelServiceDialog {
            val bundle = Bundle()
            bundle.putString("msg", content)
            val dialog = ReachLevelServiceDialog()
            dialog.setArguments(bundle)
            return dialog
        }
    }

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {
    }

    override fun initView() {
        arguments?.let {
            val msg = it.getString("msg") ?: ""
            binding.tvContent.text = msg
        }

        binding.tvContactService.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                ARouter.getInstance().build("/user/CustomServiceActivity").navigation()
                dismissAllowingStateLoss()
            }
        })
    }
}
