/*
 * Hosts the home tab: a ViewPager with three list pages (hot, new, follow) and a MagicIndicator
 * tab strip above it. The strip's titles come from the same `titles` list that feeds the pager
 * adapter, and the two are linked through ViewPagerHelper, so swipes and tab taps stay in step.
 * Selecting a page asks that page's fragment to refresh. Three header icons open search, a web
 * ranking page through ARouter, or a camera and microphone permission request for going live.
 */
package com.pelnonor.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.home.databinding.FragmentHomeBinding
import com.pelnonor.home.databinding.FragmentHotBinding
import com.pelnonor.home.innerhome.FollowFragment
import com.pelnonor.home.innerhome.HotFragment
import com.pelnonor.home.innerhome.NewFragment
import com.pelnonor.home.search.SearchActivity
import com.permissionx.guolindev.PermissionX
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeFragment : BaseXFragment<FragmentHomeBinding>() {
    /**
     * The page fragments are created once with this fragment, and their order must match `titles`
     * and the index cases in onPageSelected.
     */
    private val fragments = arrayListOf<BaseListFragment<FragmentHotBinding, MomentModel>>().apply {
        add(HotFragment())
        add(NewFragment())
        add(FollowFragment())
    }

    /**
     * Titles are read from resources through the application context when the fragment is
     * constructed, so they do not depend on the fragment being attached.
     */
    private val titles = arrayListOf<String>().apply {
        add(AppContext.getContext().resources.getString(R.string.home_hot))
        add(AppContext.getContext().resources.getString(R.string.home_new))
        add(AppContext.getContext().resources.getString(R.string.home_follow))
    }

    override fun initData() {

    }

    override fun initViews() {
        // With three pages, a limit of 3 covers the two pages on either side of any page, so all
        // three fragments stay alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        val adapter = PelnonorAdapter(fragments, childFragmentManager, titles)
        binding.viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(context)
        // The navigator builds one title view per entry in `titles`, plus a single indicator line
        // drawn under the selected title.
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                // The 15dp value is converted once and used as the left and right padding of each
                // title, which sets the spacing between tabs.
                val margin = DpPxUtil.dip2px(15f)
                simplePagerTitleView.textSize = 16F
                simplePagerTitleView.typeface = Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf")
                simplePagerTitleView.setPadding(margin.toInt(), 0, margin.toInt(), 0)
                simplePagerTitleView.setNormalColor(Color.parseColor("#828C9D"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#131B23"))
                simplePagerTitleView.setOnClickListener {
                    // A tap only sets the pager position when it differs from the current one, so
                    // tapping the active tab does not select the page again.
                    if (binding.viewPager.currentItem != index) {
                        binding.viewPager.currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#131B23"))
                // In exact mode the line keeps the fixed 12dp width set below, instead of
                // stretching to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DpPxUtil.dip2px(12f).toFloat())
                indicator.setRoundRadius(DpPxUtil.dip2px(5f).toFloat())
                indicator.setYOffset(DpPxUtil.dip2px(14f).toFloat())
                indicator.setLineHeight(DpPxUtil.dip2px(2f).toFloat())
                return indicator
            }
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        // Binding forwards the pager's scroll and selection events to the indicator, so it
        // animates while the user swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.searchIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
        })
        binding.rankingIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                ARouter.getInstance()
                    .build("/base/WebViewActivity")
                    .withString("url", AppConfig.goldCoinRankUrl)
                    .navigation()
            }
        })
        binding.liveIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The icon stays disabled while the permission request is pending and is turned
                // back on only in onResume, which blocks repeated requests from quick taps.
                binding.liveIcon.isEnabled = false
                PermissionX.init(this@HomeFragment).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .request(CameraPermissionCallback(this@HomeFragment))
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(index: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Each case casts by position, so it relies on the list order Hot, New, Follow.
            // Reordering `fragments` without changing these cases causes a ClassCastException
            // here. The follow page uses refreshIfResumed rather than refreshData.
            override fun onPageSelected(index: Int) {
                //切换或选中后
                when (index) {
                    0 -> {
                        (fragments[index] as HotFragment).refreshData()
                    }

                    1 -> {
                        (fragments[index] as NewFragment).refreshData()
                    }

                    2 -> {
                        (fragments[index] as FollowFragment).refreshIfResumed()
                    }
                }
            }
        })
    }

    override fun observeData() {

    }

    /**
     * Re-enables the live icon that was disabled by its click handler.
     */
    override fun onResume() {
        super.onResume()
        binding.liveIcon.isEnabled = true
    }
}
