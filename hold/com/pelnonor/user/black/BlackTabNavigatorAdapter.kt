package com.pelnonor.user.black

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * One title view per entry in titles. Holds the activity so a tap can move its pager.
 */
class BlackTabNavigatorAdapter(private val titles: ArrayList<String>, private val activity: TabBlackActivity) : NavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun createIndicator(context: Context?): PagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.e(Color.parseColor("#131B23"))
        indicator.h()
        // These sizes are given in dp and converted to pixels for the screen density.
        indicator.g(DpPxUtil.dip2px(12f))
        indicator.i(DpPxUtil.dip2px(5f))
        indicator.j(DpPxUtil.dip2px(7f))
        indicator.f(DpPxUtil.dip2px(2f))
        return indicator
    }

    override fun createTitleView(context: Context, position: Int): PagerTitleView {
        // 15 dp side padding, truncated to whole pixels.
        val padding = DpPxUtil.dip2px(15f).toInt()
        val colorTextSelect = "#131B23"
        val colorTextNormal = "#828C9D"
        val textSize = 16f

        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = titles[position]
        simplePagerTitleView.setTextSize(textSize)
        // The font is read from assets for every title view. A missing asset makes this call
        // throw.
        simplePagerTitleView.typeface =  Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf")

        simplePagerTitleView.setPadding(padding, 0, padding, 0)
        simplePagerTitleView.i(Color.parseColor(colorTextNormal))
        simplePagerTitleView.j(Color.parseColor(colorTextSelect))
        // Position indexes both titles and the pager's pages, so a tap opens the matching page.
        simplePagerTitleView.setOnClickListener{
            activity.binding.viewPager.currentItem = position
        }

        return simplePagerTitleView
    }
}
