/*
 * Centered dialog that shows a level message passed through newInstance and offers a button that
 * routes to the level screen.
 */
package com.pelnonor.room.dialog

import android.os.Bundle
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.databinding.DialogUnreachLevelBinding

/**
 * 未达到级别
 */
class UnReachLevelDialog : BaseXDFragment<DialogUnreachLevelBinding>() {

    /**
     * Centered, half-dimmed and dismissible by tapping outside.
     */
    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5F)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            // Falls back to an empty text when the "msg" argument is absent.
            val content = arguments.getString("msg", "")
            binding.content.text = content
        }
        binding.upgradeLevel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Navigates by ARouter path and then closes the dialog, allowing state loss if the
                // state is already saved.
                ARouter.getInstance().build("/user/LevelActivity").navigation()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initData() {
    }

    companion object {
        /**
         * Stores the content under "msg", the key initView reads, so the text survives fragment
         * recreation.
         */
        fun newInstance(content: String): UnReachLevelDialog {
            val dialog = UnReachLevelDialog()
            val bundle = Bundle()
            bundle.putString("msg", content)
            dialog.arguments = bundle
            return dialog
        }
    }
}
