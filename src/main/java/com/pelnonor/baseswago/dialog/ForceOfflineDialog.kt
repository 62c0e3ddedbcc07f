/*
 * Shows a forced-logout notice that outside taps cannot dismiss. Its OK button is guarded by
 * NoDoubleClickListener and clears user info and stored preferences. It then routes through
 * ARouter to the login activity with NEW_TASK and CLEAR_TOP, and dismisses.
 */
package com.pelnonor.baseswago.dialog

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.databinding.DialogOffLineBinding
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo

/**
 * 被踢下线
 *
 */
class ForceOfflineDialog : BaseXDFragment<DialogOffLineBinding>() {

    companion object {
        fun newInstance() = ForceOfflineDialog()
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {}

    override fun initView() {
        binding.tvOk.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                UserInfo.clearUserInfo()
                SpUtil.clearSp()

                // The clearing calls run before navigation, so the login route opens with user
                // info and preferences already cleared.
                ARouter.getInstance().build("/login/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
                dismissAllowingStateLoss()
            }
        })
    }
}
