/*
 * Bottom sheet with a message button and a share button, each running a caller-supplied callback
 * and then dismissing. It also shows an unread-count badge driven by the "unReadNum" argument.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import android.view.View
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.room.databinding.DialogFooterMoreBinding

class FooterMoreDialog :
    BaseXDFragment<DialogFooterMoreBinding>() {

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Callbacks live only in fields, so when none is set the button just dismisses.
     */
    private var onFirstAction : (()->Unit)? = null

    private var onSecondAction : (()->Unit)? = null

    fun setOnFirstAction(i : (()->Unit)? ){
        this.onFirstAction = i
    }

    fun setOnSecondAction(i : (()->Unit)? ){
        this.onSecondAction = i
    }

    override fun initView() {
    }

    override fun initData() {
        arguments?.let {
            val unReadNum = it.getLong("unReadNum", 0)
            // A count of 3 shows "3". Zero, a negative value or a missing key hides the badge, and
            // with no arguments bundle the badge keeps its layout visibility.
            if (unReadNum > 0) {
                binding.numTextView.visibility = View.VISIBLE
                binding.numTextView.text = unReadNum.toString()
            } else {
                binding.numTextView.visibility = View.GONE
            }
        }
        binding.messageImageView.setOnClickListener {
            onFirstAction?.invoke()
            dismissAllowingStateLoss()
        }
        binding.shareImageView.setOnClickListener {
            onSecondAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
