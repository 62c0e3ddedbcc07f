/*
 * Hosts the three tab fragments in a view pager switched by a radio group, and wires session
 * start-up in initViews. The IM login result goes to ImLoginCallback. A conversation listener
 * keeps the unread badge on the messages tab current. Two HomeVm callbacks forward the official
 * summary to OfficialVm and open the close-account dialog.
 */
package com.pelnonor.home

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.billing2.BillingManager
import app.cache.CacheManager
import app.config.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.activity.BaseActivity
import com.pelnonor.baseswago.dialog.CloseAccountDialog
import com.pelnonor.baseswago.util.IMUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.databinding.ActivityHomeBinding
import com.pelnonor.home.innerhome.HomeVm
import com.pelnonor.home.official.OfficialVm
import com.pelnonor.home.update.UpdateDialog
import com.tencent.imsdk.v2.V2TIMConversationListener

/**
 * The home screen: the home, messages and mine tabs. On start it logs in to IM (then joins the big
 * group), connects billing, and shows the update prompt when the saved config names a newer
 * version; an account-closed message shows the close-account notice and an official-message
 * summary updates the messages tab.
 */
@Route(path = "/home/HomeActivity")
class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    private val homeVm by viewModels<HomeVm>()
    private val officialVm by viewModels<OfficialVm>()
    /**
     * This order fixes the pager indexes used below: 0 is home, 1 is messages, 2 is mine. The list
     * is built once and reused by the adapter.
     */
    private val tabs: List<Fragment> by lazy { listOf(HomeFragment(), MessageFragment(), MineFragment()) }

    private val unreadListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            binding.messageNum.visibility = if (totalUnreadCount > 0) View.VISIBLE else View.GONE
            // Example: 5 shows 5, 150 shows 99+, and 0 hides the badge.
            binding.messageNum.text = if (totalUnreadCount > 99) "99+" else totalUnreadCount.toString()
        }
    }

    override fun initViews() {
        // With the limit equal to the tab count, every tab stays alive, so switching never
        // recreates a tab.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = tabs[position]
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbMessage.id) (tabs[1] as MessageFragment).refreshOfficialMessages()
            // Any other id, home included, goes to page 0. false switches without the scroll
            // animation.
            binding.viewPager.setCurrentItem(
                when (checkedId) {
                    binding.rbMessage.id -> 1
                    binding.rbMine.id -> 2
                    else -> 0
                }, false
            )
        }
        // Set after the listener is attached, so checking home runs it and shows page 0.
        binding.rbHome.isChecked = true
        // With no saved login, no IM login starts.
        UserInfo.loginModel?.let { CacheManager.login(it.user_account, it.user_sig, ImLoginCallback()) }
        IMUtil.updateUnreadMessageCount(unreadListener)
        BillingManager.connect()
        homeVm.officialSumCallback = { officialVm.sum.value = it }
        homeVm.closeAccountCallback = {
            CloseAccountDialog().show(supportFragmentManager, "CloseAccountDialog")
        }
        AppConfig.readConfigModel()?.let {
            // Compares the saved config's app_version with this build's version code as ints. An
            // equal or lower value shows nothing.
            if (it.app_version > PelnonorInfo.getVersionCode().toInt()) {
                UpdateDialog().show(supportFragmentManager, "UpdateDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initViews, so it no longer writes to this activity's
        // binding.
        IMUtil.removeConversationListener(unreadListener)
    }
}
