/*
 * Centered level-up card built from an IMLevelUpMsgBean passed in arguments under "data". It shows
 * the sender's avatar, name, level view and an upgraded-to text over a fixed background. It closes
 * on the close button or by itself after a delay.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.im.IMLevelUpMsgBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogLevelUpBinding
import imageloader.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 升级操作
 */
class LevelUpDialog : BaseXDFragment<DialogLevelUpBinding>() {

    companion object {}

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
    }

    override fun initView() {
        // Without the bean or the activity, the views keep their layout values, but both close
        // paths still work.
        arguments?.getParcelable<IMLevelUpMsgBean>("data")?.let {
            activity?.let { context ->
                ImageLoader.loadImage(binding.avatar, context, it.senderAvatar)
                binding.nameText.text = it.getSenderName()
                binding.userLevelView.setLevel(it.senderLevel)
                binding.upLevelText.text = String.format(
                    AppContext.getContext().resources.getString(R.string.upgraded_to_lv_s),
                    it.senderLevel
                )
                binding.background.setImageResource(R.mipmap.bg_host_level_up)
            }
        }

        binding.closeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
        // 5秒后自动关闭
        lifecycleScope.launch {
            delay(5000L)
            dismissAllowingStateLoss()
        }
    }
}
