/*
 * Collects a code from activationCodeView and passes it to the callback registered through
 * setOnPasswordEntered. newInstance stores the type in the arguments and initView reads it back.
 * Type 2 shows the enter-room-password title and hides the hint. Any other type, including the
 * default 0, shows the set-password title with a hint. For type 2, the close button also calls
 * ImRoomManager.leaveRoom() before dismissing.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.DialogEnterPasswordBinding
import app.room.ImRoomManager

class EnterPasswordDialog : BaseXDFragment<DialogEnterPasswordBinding>() {
    init {
        setGravity(Gravity.CENTER)
        setDimAmount(.5f)
        setCanceledOnTouchOutside(false)
    }

    private var passwordType = 0
    private var onPasswordEntered: ((String) -> Unit)? = null

    companion object {
        fun newInstance(passwordType: Int): EnterPasswordDialog =
            EnterPasswordDialog().apply {
                with(Bundle()) {
                    putInt("type", passwordType)
                    arguments = this
                }
            }
    }

    override fun initData() {
    }

    override fun initView() {
        val bundle = arguments
        bundle?.apply {
            passwordType = bundle.getInt("type", 0)
        }
        if (passwordType == 2) {
            binding.inviteTitleText.text = getString(R.string.enter_room_password)
            binding.hintText.visibility = View.GONE
        } else {
            binding.inviteTitleText.text = getString(R.string.setting_password)
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = getString(R.string.enter_password)
        }

        binding.settingText.setOnClickListener {
            val password = binding.activationCodeView.code
            // A 3-character code is ignored and the dialog stays open. With 4 or more characters
            // the callback runs first, then the dialog dismisses.
            if (password.isNotEmpty() && password.length >= 4) {
                onPasswordEntered?.invoke(binding.activationCodeView.code)
                dismissAllowingStateLoss()
            }
        }
        binding.closeImage.setOnClickListener {
            if (passwordType == 2) {
                ImRoomManager.leaveRoom()
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Set this before the user taps confirm. If it is null, the code is dropped but the dialog
     * still dismisses.
     */
    fun setOnPasswordEntered(callback: ((String) -> Unit)?) {
        onPasswordEntered = callback
    }
}
