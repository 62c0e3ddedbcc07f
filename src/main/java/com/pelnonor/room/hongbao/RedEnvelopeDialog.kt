/*
 * Bottom dialog where the user enters a total coin amount and an envelope count, then sends red
 * envelopes through RoomOtherVm. Limits come from a RoomConfig that Factory puts in the arguments.
 * initView reads it, fills in hints and rule text, and only then attaches the text watchers, which
 * ignore input while the config is null. Each watcher stores its trimmed text and a validity flag,
 * then recolors the send button. The send click shows a loading dialog and calls sendCoins. The
 * view model's countData closes the dialog, while errorData chooses a message path by code, and
 * onDestroyView undoes the listeners registered in initView.
 */
package com.pelnonor.room.hongbao

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.internal.common.RedEnvelopeSoftInputListener
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.RoomConfig
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogRedEnvelopeBinding
import com.pelnonor.room.dialog.UnReachLevelDialog
import com.pelnonor.room.vm.RoomOtherVm

class RedEnvelopeDialog : BaseXDFragment<DialogRedEnvelopeBinding>() {

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    /**
     * Anchored to the bottom, closed by a touch outside, and with the screen behind left undimmed.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    private val viewModel: RoomOtherVm by viewModels()
    private var roomConfig: RoomConfig? = null
    /**
     * Last trimmed input texts, kept so updateButtonBackground and the send click need not reread
     * the fields.
     */
    private var coinText = "0"
    private var numText = "0"
    /**
     * Set only by the watchers: each is true when its text is non-empty and at least the config
     * minimum.
     */
    private var amountValid = false
    private var countValid = false
    private val coinWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Example: with total_min_coins 200, typing 150 leaves amountValid false and 250 sets it
        // true; an empty field also gives false.
        override fun afterTextChanged(s: Editable?) {
            roomConfig?.let {
                coinText = binding.etInputCoin.text.toString().trim()
                amountValid = coinText.isNotEmpty() && coinText.toInt() >= it.red_package.total_min_coins
                updateButtonBackground()
            }
        }
    }
    private val numWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            roomConfig?.let {
                numText = binding.etInputCount.text.toString().trim()
                countValid = numText.isNotEmpty() && numText.toInt() >= it.red_package.total_min_num
                updateButtonBackground()
            }
        }
    }

    // Highlights the send button only when both inputs reach their minimums
    // and each envelope averages at least 100 coins.
    private fun updateButtonBackground() {
        if (amountValid && countValid) {
            // Integer division: 500 coins over 4 envelopes gives 125 and the strong background,
            // while 399 over 4 gives 99 and the faded one.
            if (coinText.toInt() / numText.toInt() >= 100) {
                binding.tvSendRedEnvelope.setBackgroundResource(R.drawable.shape_ff56b7_37)
            } else {
                binding.tvSendRedEnvelope.setBackgroundResource(R.drawable.shape_80ff56b7_all_38)
            }
        } else {
            binding.tvSendRedEnvelope.setBackgroundResource(R.drawable.shape_80ff56b7_all_38)
        }
    }

    /**
     * Registered on the activity window in initView and unregistered in onDestroyView, so the two
     * calls must stay paired.
     */
    private val keyboardListener = RedEnvelopeSoftInputListener(this)

    override fun initData() {
        // Any emission counts as a finished send: the keyboard is hidden and the dialog is closed,
        // allowing state loss.
        viewModel.countData.observe(this) {
            activity?.let { KeyboardUtils.hideSoftInputByToggle(it) }
            dismissAllowingStateLoss()
        }
        viewModel.errorData.observe(this) {
            // 517 also reveals the tvNotEnough label besides the toast; 542 and 543 open
            // UnReachLevelDialog with the server message instead of a toast.
            when (it.code) {
                517 -> {
                    binding.tvNotEnough.isVisible = true
                    Toast.makeText(AppContext.getContext(), it.msg, Toast.LENGTH_SHORT).show()
                }

                542, 543 -> UnReachLevelDialog.newInstance(it.msg).show(parentFragmentManager, "UnReachLevelDialog")

                else -> Toast.makeText(AppContext.getContext(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView() {
        activity?.let {
            KeyboardUtils.registerSoftInputChangedListener(it.window, keyboardListener)
        }

        // The help and back buttons swap between the form and the rule panel, and INVISIBLE keeps
        // the hidden panel's space in the layout.
        binding.ivHelp.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                binding.clRedEnvelope.visibility = View.INVISIBLE
                binding.clRule.visibility = View.VISIBLE
            }
        })

        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                binding.clRedEnvelope.visibility = View.VISIBLE
                binding.clRule.visibility = View.INVISIBLE
            }
        })

        // This must run before the watchers are attached below, because they read roomConfig.
        arguments?.let {
            roomConfig = it.getParcelable("roomConfig")
            roomConfig?.let { config ->
                if (config.red_package != null) {
                    binding.tvRule.text = config.red_package.rule
                    binding.etInputCoin.hint = String.format(
                        AppContext.getContext().resources.getString(R.string.not_less_coin),
                        config.red_package.total_min_coins
                    )
                    binding.etInputCount.hint = String.format(
                        AppContext.getContext().resources.getString(R.string.at_last_red_num),
                        config.red_package.total_min_num
                    )
                    binding.tvDescribe.text = String.format(
                        AppContext.getContext().resources.getString(R.string.broadcast_red_envelope),
                        config.red_package.all_notice_coins
                    )
                }
            }
        }
        binding.etInputCoin.addTextChangedListener(coinWatcher)
        binding.etInputCount.addTextChangedListener(numWatcher)

        binding.tvSendRedEnvelope.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Only an unparseable count stops the send here; amountValid and countValid are
                // not checked, so the button color is only a visual cue.
                val num = numText.toIntOrNull() ?: return
                PelnonorLoading.showLoadingDialog(ActivityManagerUtil.get().currentActivity()!!)
                viewModel.sendCoins(coinText, num)
            }
        })
    }

    override fun onDestroyView() {
        activity?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
        binding.etInputCoin.removeTextChangedListener(coinWatcher)
        binding.etInputCount.removeTextChangedListener(numWatcher)
        super.onDestroyView()
    }

    class Factory {
        /**
         * Stores the config under the same "roomConfig" key that initView reads. With a null
         * config, the hints and rule text stay unset and both validity flags stay false.
         */
        fun newInstance(config: RoomConfig?): RedEnvelopeDialog {
            val args = Bundle()
            args.putParcelable("roomConfig", config)
            val f = RedEnvelopeDialog()
            f.arguments = args
            return f
        }
    }
}
