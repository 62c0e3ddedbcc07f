/*
 * Builds the two-tab strip for LevelActivity: text titles taken from titles, plus a short line
 * under the selected tab. The navigator calls getCount, then getTitleView for each index and
 * getIndicator for the line. A title tap sets the activity's pager to that index, and
 * ViewPagerHelper in LevelActivity moves the highlight. It uses the same sizes, font and colors as
 * BlackTabNavigatorAdapter; only the indicator's vertical offset and the activity type differ.
 */
package com.pelnonor.user.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LevelNavigatorAdapter(private val titles: ArrayList<String>, private val activity: LevelActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.parseColor("#131B23"))
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.setLineWidth(DpPxUtil.dip2px(12f).toFloat())
        indicator.setRoundRadius(DpPxUtil.dip2px(5f).toFloat())
        // The 14dp offset lifts the line higher above the indicator's bottom edge than the 7dp
        // used for the blacklist tabs.
        indicator.setYOffset(DpPxUtil.dip2px(14f).toFloat())
        indicator.setLineHeight(DpPxUtil.dip2px(2f).toFloat())
        return indicator
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val padding = DpPxUtil.dip2px(15f).toInt()


        val colorTextSelect = "#131B23"
        val colorTextNormal = "#828C9D"

        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = titles[position]
        simplePagerTitleView.setTextSize(16f)
        simplePagerTitleView.typeface =  Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf")

        simplePagerTitleView.setPadding(padding, 0, padding, 0)
        simplePagerTitleView.setNormalColor(Color.parseColor(colorTextNormal))
        simplePagerTitleView.setSelectedColor(Color.parseColor(colorTextSelect))
        // Each listener captures its own position, so tab i selects page i, and the pager must
        // have at least titles.size pages.
        simplePagerTitleView.setOnClickListener{
            activity.binding.viewPager.currentItem = position
        }
        return simplePagerTitleView
        }
    }
