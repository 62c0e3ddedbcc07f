/*
 * Hosts the blacklist screen: a toolbar with a back button and a title, and a three-page pager of
 * blacklist fragments under a tab indicator. All setup runs in loadData, and the other base-class
 * hooks are left empty. The pager adapter and the navigator adapter get the same titles list, so
 * the fragments list and the titles list must stay in matching index order.
 */
package com.pelnonor.user.black

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.user.R
import com.pelnonor.user.databinding.ActivityTabBlackBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/user/TabBlackActivity")
class TabBlackActivity : BaseXActivity<ActivityTabBlackBinding>() {

    override fun setupContent() {}

    override fun bindListeners() {}

    override fun loadData() {
        this.bindBackButton(binding.toolbarBinding.ivBack)

        binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.blacklist)

        val fragments: ArrayList<Fragment>
        val titles: ArrayList<String>

        fragments = arrayListOf(BlackMessageFragment(), BlackLiveRoomFragment(), AnchorBlackFragment())
        titles = arrayListOf(
            AppContext.getContext().resources.getString(R.string.private_message_black),
            AppContext.getContext().resources.getString(R.string.live_room_black),
            AppContext.getContext().resources.getString(R.string.anchor_black)
        )

        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs
        // instead of recreating it.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = PelnonorAdapter(fragments, supportFragmentManager, titles)
        val commonNavigator = CommonNavigator(this)
        // Passing the activity lets the title views reach binding.viewPager when a tab is clicked.
        commonNavigator.setAdapter(BlackTabNavigatorAdapter(titles, this))
        binding.magicIndicator.setNavigator(commonNavigator)

        // keeps the tab indicator in step with the pager
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
