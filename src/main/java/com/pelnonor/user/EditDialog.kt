/*
 * A bottom dialog for editing one text value, titled as a nickname or a signature. newInstance
 * packs the type and initial text into arguments, and initView reads them to prefill the field,
 * set the title and open the keyboard. Confirm passes the trimmed text to callback and then
 * dismisses; cancel dismisses without calling it. A soft-input listener is registered on the
 * activity window in initView and removed in onDestroyView.
 */
package com.pelnonor.user

import android.os.Bundle
import android.view.Gravity
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.user.databinding.DialogEditBinding
import app.user.listeners.SoftInputListener

class EditDialog: BaseXDFragment<DialogEditBinding>() {

    /**
     * Holds the initial text from arguments, then the trimmed text submitted on confirm.
     */
    private var content = ""

    /**
     * Set by the caller after newInstance; if it is null on confirm, the edited text is dropped.
     */
    var callback: ((String) -> Unit)? = null


    init {
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
    }

    companion object{
        fun newInstance(type: Int, content: String): EditDialog{
            val args = Bundle().apply {
                putInt("type", type)
                putString("content", content)
            }
            val dialog = EditDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun initView() {
        binding.cancelText.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                // Hides the keyboard before dismissing, so it does not stay open over the
                // activity.
                KeyboardUtils.hideSoftInput(binding.contentEditText)
                this@EditDialog.dismissAllowingStateLoss()
            }
        })
        binding.confirmText.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                KeyboardUtils.hideSoftInput(binding.contentEditText)
                content = binding.contentEditText.text.toString().trim()
                callback?.invoke(content)
                this@EditDialog.dismissAllowingStateLoss()
            }
        })

        activity?.let {
            KeyboardUtils.registerSoftInputChangedListener(it.window, softInputListener)
        }

        arguments?.let {
            content = it.getString("content", "")
            binding.contentEditText.setText(content)
            // Puts the cursor after the last character of the prefilled text.
            binding.contentEditText.setSelection(content.length)
            binding.contentEditText.requestFocus()
            // A missing type defaults to 1, the nickname title; values other than 1 or 2 leave the
            // title as the layout has it.
            val type = it.getInt("type", 1)
            when(type){
                1 -> {
                    binding.titleText.text = AppContext.getContext().resources.getString(R.string.nickname)
                }
                2 -> {
                    binding.titleText.text = AppContext.getContext().resources.getString(R.string.sign)
                }
            }
            KeyboardUtils.showSoftInput()
        }
    }

    override fun initData() {
    }

    /**
     * Built at construction, so it already exists when initView registers it.
     */
    private val softInputListener = SoftInputListener(this)

    override fun onDestroyView() {
        activity?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
        super.onDestroyView()
    }
}
