/*
 * Builds the task center screen. It has a toolbar with a back button and title, a ViewPager
 * holding DailyFragment and NewerFragment, and a MagicIndicator tab strip kept in step with that
 * pager. All setup runs in loadData, while setupContent and bindListeners do nothing. The titles
 * list feeds both the pager adapter and the navigator's count and labels, so its order must match
 * the fragments list.
 */
package com.pelnonor.user.task

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.user.R
import com.pelnonor.user.databinding.ActivityTaskBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/user/TaskActivity")
class TaskActivity : BaseXActivity<ActivityTaskBinding>() {

    override fun setupContent() {
    }

    override fun loadData() {
        bindBackButton(binding.toolbarBinding.ivBack)
        binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.task_center)
        // Index 0 is the daily list and index 1 the newer list, and the titles below keep that
        // same order.
        val fragments = arrayListOf(DailyFragment(), NewerFragment())
        val titles = arrayListOf(
            AppContext.getContext().resources.getString(R.string.daily_task),
            AppContext.getContext().resources.getString(R.string.newer_task)
        )
        // A limit of 3 exceeds the two pages, so neither fragment is torn down when the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        // The adapter receives the fragments and titles as two parallel lists.
        val adapter = PelnonorAdapter(fragments, supportFragmentManager, titles)
        binding.viewPager.adapter = adapter

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // The count comes from titles, so adding a fragment without a title would leave it
            // without a tab.
            override fun getCount() = titles.size
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(Color.parseColor("#131B23"))
                    // MODE_EXACTLY draws the line at the fixed 12 dp width set below rather than
                    // stretching it to the title's width.
                    setMode(LinePagerIndicator.MODE_EXACTLY)
                    setLineWidth(DpPxUtil.dip2px(12f).toFloat())
                    setRoundRadius(DpPxUtil.dip2px(5f).toFloat())
                    setYOffset(DpPxUtil.dip2px(7f).toFloat())
                    setLineHeight(DpPxUtil.dip2px(2f).toFloat())
                }
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles.get(index)
                val padding = DpPxUtil.dip2px(15f)
                simplePagerTitleView.textSize = 16f
                // The font is loaded again from the bold.otf asset for each title view built.
                simplePagerTitleView.typeface = Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf")
                simplePagerTitleView.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                simplePagerTitleView.setNormalColor(Color.parseColor("#828C9D"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#131B23"))
                // A tap only changes the pager page, and the indicator follows through the link
                // made at the end of loadData.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        // Ties the indicator to the pager's scrolls and page changes, so the line and the title
        // colors follow the current page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun bindListeners() {
    }
}
