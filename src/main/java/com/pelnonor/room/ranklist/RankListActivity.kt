/*
 * Shows a room's fan ranking as three swipeable pages (daily, weekly, monthly) under a tab
 * indicator, with an income line above them. Each page fragment reports its own income text
 * through a callback. That text is cached and copied to tvIncome when its page is selected. The
 * view model's string LiveData also writes tvIncome and adds an icon chosen by user type. The
 * titles, the fragment list and the positions in onPageSelected must keep the same order.
 */
package com.pelnonor.room.ranklist

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ActivityRankListBinding
import com.pelnonor.room.vm.RoomOtherVm

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/room/RankListActivity")
class RankListActivity : BaseXActivity<ActivityRankListBinding>() {

    /**
     * Filled from the "roomId" intent extra by the ARouter inject call in loadData, and stays
     * empty when the extra is missing.
     */
    @JvmField
    @Autowired
    var roomId: String = ""

    /**
     * Tab labels are resolved once at construction, and their index order must match the fragment
     * list and the positions in onPageSelected.
     */
    private val titles = arrayListOf<String>().apply {
        add(AppContext.getContext().resources.getString(R.string.daily))
        add(AppContext.getContext().resources.getString(R.string.weekly))
        add(AppContext.getContext().resources.getString(R.string.monthly))
    }

    /**
     * Holds the latest income text reported by each page's fragment, so a page selection can show
     * it; each stays empty until that fragment reports.
     */
    private var dailyText = ""
    private var weeklyText = ""
    private var monthlyText = ""

    /**
     * Loaded on first use and then reused by every later income update.
     */
    private val diamondDrawable by lazy {
        AppContext.getContext().resources.getDrawable(R.mipmap.icon_diamond)
    }

    private val coinDrawable by lazy {
        AppContext.getContext().resources.getDrawable(R.mipmap.icon_room_coin)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val roomViewModel by viewModels<RoomOtherVm>()

    override fun setupContent() {
        // Every emission replaces the text of tvIncome, but the icon is set only when user info is
        // present; otherwise the previous drawables stay.
        roomViewModel.getStringLiveData().observe(this) {
            binding.tvIncome.text = it
            UserInfo.getUserInfo()?.let { userInfo ->
                when (userInfo.user_type) {
                    // User type 0 puts the coin icon above the text, type 1 puts the diamond to
                    // its left, and any other type puts the coin to its left.
                    0 -> binding.tvIncome.setCompoundDrawablesWithIntrinsicBounds(
                        null, coinDrawable, null, null
                    )
                    1 -> binding.tvIncome.setCompoundDrawablesWithIntrinsicBounds(
                        diamondDrawable, null, null, null
                    )
                    else -> binding.tvIncome.setCompoundDrawablesWithIntrinsicBounds(
                        coinDrawable, null, null, null
                    )
                }
            }
        }
    }

    override fun loadData() {
        // Must run before the fragments are built, because each of them receives roomId.
        ARouter.getInstance().inject(this)
        bindBackButton(binding.toolbar.ivBack)
        binding.toolbar.ivBack.setImageResource(R.mipmap.back_white)
        binding.toolbar.tvTitle.text = AppContext.getContext().resources.getString(R.string.fans_list)
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color._ffffff))
        // A limit equal to the page count (3) keeps all three fragments alive instead of
        // recreating pages that scroll out of range.
        binding.viewPager.offscreenPageLimit = titles.size

        // The fragments get 1, 2 and 3 in title order, and their callbacks only cache text without
        // touching tvIncome.
        val daily = RankListFragment.newInstance(
            roomId,
            1
        ).apply {
            callback = {
                dailyText = it
            }
        }
        val weekly = RankListFragment.newInstance(
            roomId,
            2
        ).apply {
            callback = {
                weeklyText = it
            }
        }
        val monthly = RankListFragment.newInstance(
            roomId,
            3
        ).apply {
            callback = {
                monthlyText = it
            }
        }

        val fragments = arrayListOf(daily, weekly, monthly)
        val pagerAdapter = PelnonorAdapter(fragments, supportFragmentManager, titles)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Copies the cached text of the newly shown page, so a page whose fragment has not
            // reported yet blanks tvIncome with an empty string.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.tvIncome.text = dailyText
                    1 -> binding.tvIncome.text = weeklyText
                    2 -> binding.tvIncome.text = monthlyText
                }
            }
        })

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width of the indicator.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {

                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(Color.parseColor("#131B23"))
                indicator.setLineHeight(DpPxUtil.dip2px(2f).toFloat())
                indicator.setRoundRadius(DpPxUtil.dip2px(5f).toFloat())
                indicator.setYOffset(DpPxUtil.dip2px(14f).toFloat())
                indicator.setLineWidth(DpPxUtil.dip2px(12f).toFloat())

                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                val padding = DpPxUtil.dip2px(15f)
                simplePagerTitleView.textSize = 16f
                // A new typeface is loaded from the bold.otf asset every time a title view is
                // built.
                simplePagerTitleView.typeface =
                    Typeface.createFromAsset(AppContext.getContext().assets,"bold.otf")
                simplePagerTitleView.setPadding(
                    padding.toInt(),
                    0,
                    padding.toInt(),
                    0
                )

                simplePagerTitleView.setNormalColor(Color.parseColor("#828C9D"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#131B23"))
                // Tapping a title moves the pager to that index, and ViewPagerHelper.bind below
                // carries pager scrolling back to the indicator.
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }
        })

        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun bindListeners() {
        // Requests the initial income, whose text arrives through the string LiveData observed in
        // setupContent; roomId holds the injected extra only if loadData ran before this.
        roomViewModel.loadRank(roomId, 1, 1)
    }
}
