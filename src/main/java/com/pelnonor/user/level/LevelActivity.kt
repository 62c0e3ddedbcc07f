/*
 * Hosts the level screen, which has two pages, wealth level then anchor level, switched by a tab
 * indicator bound to the pager. Everything is wired in loadData: a back button that finishes the
 * activity, the pager adapter with fragments and titles in matching order, and a
 * LevelNavigatorAdapter that turns title taps into pager moves.
 */
package com.pelnonor.user.level

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.user.R
import com.pelnonor.user.databinding.ActivityLevelBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/user/LevelActivity")
class LevelActivity : BaseXActivity<ActivityLevelBinding>() {

    override fun setupContent() {}

    override fun bindListeners() {}

    override fun loadData() {

        binding.backButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                finish()
            }
        })
        val fragments: ArrayList<Fragment>
        val titles: ArrayList<String>

        fragments = arrayListOf(RichLevelFragment(), AnchorLevelFragment())
        titles = arrayListOf(
            AppContext.getContext().resources.getString(R.string.rich_level),
            AppContext.getContext().resources.getString(R.string.anchor_level)
        )


        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = PelnonorAdapter(fragments, supportFragmentManager, titles)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the full width of the indicator instead of
        // laying them out in a scrolling strip at their natural widths.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(LevelNavigatorAdapter(titles, this))
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

    }
}
