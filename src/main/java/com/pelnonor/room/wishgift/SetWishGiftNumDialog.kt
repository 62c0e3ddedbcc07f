/*
 * Shows a bottom dialog that asks for a number, opens the soft keyboard and hands the accepted
 * number to onNumSelected before closing. The submit button is enabled and recolored by a text
 * watcher whenever the field becomes empty or non-empty. On submit, GameStats.tier sets the
 * allowed range: tier 3 accepts 1 to 100000 and tier 1 accepts 1 to 1000. An out-of-range value
 * shows a toast and keeps the dialog open.
 */
package com.pelnonor.room.wishgift

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogSetWishGiftNumBinding
import app.rewards.GameStats
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetWishGiftNumDialog : BaseXDFragment<DialogSetWishGiftNumBinding>() {
    /**
     * Set by the caller before showing; if it is null, a valid number still closes the dialog but
     * reaches no one.
     */
    var onNumSelected: ((Int) -> Unit)? = null

    /**
     * Configures full height, bottom gravity and no background dimming before the dialog's window
     * exists.
     */
    init {
        setMatchParentHeight()
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.0f)
    }

    override fun initView() {
        context?.run {
            // The keyboard is opened after a 100 ms delay inside the fragment's lifecycle scope,
            // so the call is cancelled if the fragment's lifecycle ends first.
            lifecycleScope.launch {
                delay(100)
                KeyboardUtils.showSoftInput(binding.editText)
            }
        }
        // Starts disabled because the field starts empty; afterTextChanged below turns it on once
        // text is typed.
        binding.submit.isEnabled = false
        binding.submit.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                val inputString = binding.editText.text.toString().trim()
                if(inputString.isNotEmpty()){
                    // Tier 3 allows 1..100000. For example, "250000" shows the range toast and
                    // nothing is passed on.
                    if (GameStats.tier == 3){
                        inputString.toInt().takeIf { it in 1..100000}?.let { inputInt ->
                            onNumSelected?.invoke(inputString.toInt())
                            dismissAllowingStateLoss()
                        } ?: run {
                            Toast.makeText(AppContext.getContext(), AppContext.getContext().resources.getString(R.string._1_100000), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Tier 1 allows 1..1000, so "5000" is rejected here. For any tier other than 1
                    // or 3, a tap on submit does nothing.
                    if (GameStats.tier == 1){
                        inputString.toInt().takeIf { it in 1..1000 }?.let { inputInt ->
                            onNumSelected?.invoke(inputString.toInt())
                            dismissAllowingStateLoss()
                        } ?: run {
                            Toast.makeText(AppContext.getContext(), AppContext.getContext().resources.getString(R.string._1_1000), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        // Tapping the surrounding layout closes the dialog without invoking the callback.
        binding.layout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Whitespace-only input counts as empty, which matches the trim done on submit.
            override fun afterTextChanged(s: Editable?) {
               val inputString = binding.editText.text.toString().trim()
               if(inputString.isEmpty()){
                   binding.submit.isEnabled = false
                   binding.submit.setBackgroundResource(R.drawable.shape_80ff56b7_14)
               } else {
                   binding.submit.isEnabled = true
                   binding.submit.setBackgroundResource(R.drawable.shape_ff56b7_14)
               }
            }
        })

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // keyboardEnable lets ImmersionBar adjust the layout while the soft keyboard is open.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
    }

    companion object
}
