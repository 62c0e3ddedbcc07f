/*
 * Settings screen. It shows the app's version name and opens the user agreement and privacy policy
 * web pages. It also sends logout and clear-cache taps to `UserVm`. `setupContent` registers the
 * shared `LogoutObserver.INSTANCE` on `passwordLiveData`, so that observer handles whatever that
 * data carries.
 */
package com.pelnonor.user

import android.content.Context
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.user.databinding.ActivitySettingBinding

@Route(path = "/user/SettingActivity")
class SettingActivity : BaseXActivity<ActivitySettingBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private val userVm by viewModels<UserVm>()

    override fun setupContent() {
        // Uses one observer object for all observations, bound to this activity's lifecycle.
        userVm.passwordLiveData().observe(this, LogoutObserver.INSTANCE)
    }

    override fun loadData() {
        with(binding) {
            bindBackButton(toolbarBinding.ivBack)
            toolbarBinding.tvTitle.text =
                AppContext.getContext().resources.getString(R.string.setting)
            // Reads `versionName` from the package manager. If the lookup throws, the stack trace
            // is printed and the text is left blank.
            val versionName: String = try {
                val context: Context = AppContext.getContext()
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            versionText.text = versionName
            // Each text gets a new listener instance; the listeners carry no state of their own.
            userAgreementText.setOnClickListener(UserAgreementClickListener())
            userPrivacyText.setOnClickListener(PrivacyPolicyClickListener())
            logoutButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    userVm.logout()
                }
            })
            clearCacheText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    userVm.clearCache()
                }
            })
        }
    }


    override fun bindListeners() {
    }
}
