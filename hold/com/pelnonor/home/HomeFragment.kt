package com.pelnonor.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.n_2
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeFragment : BaseXFragment<FragmentHomeBinding>() {
    /**
     * The order here must match titles and the index cases in onPageSelected (0 Hot, 1 New, 2
     * Follow), because those casts rely on it.
     */
    private val fragments = arrayListOf<BaseListFragment<FragmentHotBinding, MomentModel>>().apply {
        add(HotFragment())
        add(NewFragment())
        add(FollowFragment())
    }

    /**
     * These are built at construction, before the fragment is attached, so the application context
     * is used instead of the fragment's own.
     */
    private val titles = arrayListOf<String>().apply {
        add(AppContext.getContext().resources.getString(R.string.home_hot))
        add(AppContext.getContext().resources.getString(R.string.home_new))
        add(AppContext.getContext().resources.getString(R.string.home_follow))
    }

    override fun initData() {

    }

    override fun initViews() {
        // With three pages and a limit of 3, every page stays alive, so switching tabs never
        // rebuilds a page's view.
        binding.viewPager.offscreenPageLimit = 3
        val adapter = PelnonorAdapter(fragments, childFragmentManager, titles)
        binding.viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(context)
        commonNavigator.k(object : lb.a_2() {
            // The tab count comes from titles, so titles and fragments must always have the same
            // length.
            override fun a(): Int {
                return titles.size
            }

            override fun c(context: Context, index: Int): lb.d_2 {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                // This converts 15dp to pixels for the left and right padding of each title.
                // toInt() drops the fraction, so 41.25px becomes 41.
                val margin = DpPxUtil.dip2px(15f)
                simplePagerTitleView.textSize = 16F
                simplePagerTitleView.typeface = Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf")
                simplePagerTitleView.setPadding(margin.toInt(), 0, margin.toInt(), 0)
                simplePagerTitleView.i(Color.parseColor("#828C9D"))
                simplePagerTitleView.j(Color.parseColor("#131B23"))
                simplePagerTitleView.setOnClickListener {
                    // Tapping the title that is already selected does nothing.
                    if (binding.viewPager.currentItem != index) {
                        binding.viewPager.currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun b(context: Context?): lb.c_2 {
                val indicator = LinePagerIndicator(context)
                indicator.e(Color.parseColor("#131B23"))
                indicator.h();
                indicator.g(DpPxUtil.dip2px(12f))
                indicator.i(DpPxUtil.dip2px(5f))
                indicator.j(DpPxUtil.dip2px(14f))
                indicator.f(DpPxUtil.dip2px(2f))
                return indicator
            }
        })
        binding.magicIndicator.d(commonNavigator)
        jb.c_2.a(binding.magicIndicator, binding.viewPager)
        binding.searchButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
        })
        binding.rankButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                ARouter.getInstance()
                    .build("/base/WebViewActivity")
                    .withString("url", AppConfig.goldCoinRankUrl)
                    .navigation()
            }
        })
        binding.cameraButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The button stays disabled while permissions are requested, which blocks repeated
                // requests. It is turned back on only in onResume.
                binding.cameraButton.isEnabled = false
                z6.a_2(this@HomeFragment).a(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .f(n_2(this@HomeFragment))
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(index: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Every selection reloads the chosen page. The Follow page refreshes only if it is
            // resumed.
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

    override fun onResume() {
        super.onResume()
        // This re-enables the camera button after the permission flow or the next screen returns.
        binding.cameraButton.isEnabled = true
    }
}
