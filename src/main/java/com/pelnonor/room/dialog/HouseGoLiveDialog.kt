/*
 * Centered prompt that ignores outside touches and shows an avatar from arguments. A tap on the
 * go-live text is handed to ConfirmClickListener, and onConfirmClick runs the action from
 * setOnConfirm before closing.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.room.databinding.DialogHouseGoLiveBinding
import listeners.ConfirmClickListener

class HouseGoLiveDialog : BaseXDFragment<DialogHouseGoLiveBinding>() {

    companion object {}

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Held only in this instance's memory, so it is null unless setOnConfirm was called on it.
     * When it is null, onConfirmClick just closes the dialog.
     */
    private var confirmAction: (() -> Unit)? = null

    fun onConfirmClick() {
        confirmAction?.invoke()
        dismissAllowingStateLoss()
    }

    override fun initData() {
    }

    override fun initView() {
        arguments?.getString("avatar", "")?.let {
            Glide.with(this).load(it).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(binding.avatar)
        }
        binding.goLiveText.setOnClickListener(ConfirmClickListener(this))
    }


    fun setOnConfirm(action: (() -> Unit)?) {
        confirmAction = action
    }
}
