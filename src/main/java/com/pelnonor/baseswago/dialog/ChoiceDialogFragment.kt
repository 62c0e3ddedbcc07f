/*
 * Defines a reusable two-button confirmation dialog. Its texts travel through the fragment
 * arguments, and its confirm action is a callback property that the caller sets. newInstance
 * writes four string keys that initView reads back. Empty values keep the layout's own title
 * visibility and button labels.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.pelnonor.baseswago.databinding.DialogChoiceBinding
import com.pelnonor.baseswago.util.NoDoubleClickListener

class ChoiceDialogFragment : BaseXDFragment<DialogChoiceBinding>() {

    /**
     * Not stored in the arguments bundle, so it is only present if the caller assigns it on this
     * instance after newInstance.
     */
    var confirmCallback: (() -> Unit)? = null

    companion object {
        /**
         * Builds the dialog through arguments. For example, newInstance("Delete?") leaves title,
         * lefChoiceText and rightChoiceText as empty strings, so the title is hidden and both
         * buttons keep their default text.
         */
        fun newInstance(content: String?,title:String="",lefChoiceText:String = "",rightChoiceText:String = ""): ChoiceDialogFragment {
            val args = Bundle().apply {
                putString("content", content)
                putString("title", title)
                putString("lefChoiceText", lefChoiceText)
                putString("rightChoiceText", rightChoiceText)
            }
            val fragment = ChoiceDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    init {
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
    }

    override fun initView() {
        // If no arguments were set, none of the texts or click listeners are applied.
        arguments?.run {
            val content = getString("content")
            val title = getString("title")
            val lefChoiceText = getString("lefChoiceText")
            val rightChoiceText = getString("rightChoiceText")
            binding.contentText.text = content
            if (title.isNullOrEmpty()){
                binding.titleText.visibility = View.GONE
            }else{
                binding.titleText.text = title
            }
            if (!lefChoiceText.isNullOrEmpty()){
                binding.cancelText.text = lefChoiceText
            }
            if (!rightChoiceText.isNullOrEmpty()){
                binding.sureText.text = rightChoiceText
            }
            // Cancel only dismisses and never calls confirmCallback.
            binding.cancelText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    dismissAllowingStateLoss()
                }
            })

            binding.sureText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The callback runs before the dismiss, so it can still use the fragment while
                    // it is attached.
                    confirmCallback?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun initData() {

    }
}
