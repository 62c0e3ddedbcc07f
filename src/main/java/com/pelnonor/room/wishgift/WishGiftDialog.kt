/*
 * Shows a bottom sheet where the user picks a gift and a quantity, then hands the pick back as a
 * WishGift through onGiftSelected and closes. initView fills two gift lists from a locally cached
 * JSON string chosen by room type, builds one WishGiftFragment per list inside a titled pager, and
 * starts a fresh load through GiftVm. initData observes that load, re-caches the JSON when it
 * differs, refills the same lists in place and tells the pager adapter. The quantity buttons share
 * selectedType and giftCount, which the add button reads together with GameStats when building the
 * result.
 */
package com.pelnonor.room.wishgift

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnonor.baseswago.GradientIndicator
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.model.live.gift.GiftAllModel
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogWishGiftBinding
import com.pelnonor.room.gift.GiftVm
import app.room.ImRoomManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.rewards.GameStats

/**
 * Build it through newInstance, because initView does all of its setup inside arguments?.let and
 * does nothing when arguments are missing.
 */
class WishGiftDialog : BaseXDFragment<DialogWishGiftBinding>() {
    private var pagerAdapter: PelnonorAdapter? = null
    private var typeOneFragment: WishGiftFragment? = null
    private var typeThreeFragment: WishGiftFragment? = null
    /**
     * Page order follows the insertion order in initView: the type 3 fragment is page 0 and the
     * type 1 fragment is page 1, matched by position to tabTitles.
     */
    private val fragments = ArrayList<WishGiftFragment>()
    private val tabTitles = arrayListOf(
        AppContext.getContext().resources.getString(R.string.lucky),
        AppContext.getContext().resources.getString(R.string.hot)
    )
    private val giftViewModel by viewModels<GiftVm>()
    /**
     * Holds the JSON read from the cache in initView; initData compares each fresh list's JSON
     * against it to skip re-caching and refilling unchanged data.
     */
    private var giftListJson: String? = ""
    /**
     * Refilled in place with clear and addAll rather than reassigned, so the refresh in initData
     * works on the same list object that initView used.
     */
    private var typeOneGifts = arrayListOf<GiftModel>()
    private var typeThreeGifts = arrayListOf<GiftModel>()
    /**
     * Tracks which quantity option is highlighted: 1, 2 and 3 for the fixed buttons and 4 for the
     * custom count; resetTypeBackground reads it to know which background to clear.
     */
    private var selectedType = 1
    /**
     * Quantity sent in the WishGift; it starts at 1, matching the initial selectedType of 1.
     */
    private var giftCount = 1

    /**
     * The dialog anchors at the bottom of the screen with no dimming behind it.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
    }

    /**
     * The caller sets this before the add button is tapped; if it is null, a tap still dismisses
     * the dialog but delivers nothing.
     */
    var onGiftSelected: ((WishGift) -> Unit)? = null

    companion object {
        fun newInstance(roomType: Int): WishGiftDialog {
            val fragment = WishGiftDialog()
            fragment.arguments = Bundle().apply { putInt("roomType", roomType) }
            return fragment
        }
    }

    /**
     * One Gson instance is created on first use and shared by parsing in initView and serialising
     * in initData.
     */
    private val gsonLazy = lazy { Gson() }

    override fun initView() {
        arguments?.let {
            // The add button stays disabled until a child fragment reports a selection through its
            // callback.
            binding.tvAddWishGift.isEnabled = false
            // Any roomType other than 1 or 2 reads no cache, so giftListJson stays empty, parsing
            // is skipped and both pages start empty until the load returns.
            val roomType = it.getInt("roomType", 1)
            when (roomType) {
                1 -> {
                    giftListJson = SpUtil.readString("giftList")
                }

                2 -> {
                    giftListJson = SpUtil.readString("audioGiftList")
                }
            }
            if (!giftListJson.isNullOrEmpty()) {
                // 解析 gson 字符串
                val giftModelList: ArrayList<GiftAllModel> =
                    gsonLazy.value.fromJson(giftListJson, GiftListTypeToken().type)
                // Only gift_type 1 and 3 entries are kept and other types are ignored; if a type
                // appears twice, the later entry wins because each match clears its list first.
                // Selection flags are reset so no cached gift shows as already picked.
                for (model in giftModelList) {
                    when (model.gift_type) {
                        1 -> {
                            typeOneGifts.clear()
                            typeOneGifts.addAll(model.data)
                            typeOneGifts.forEach {
                                it.isSelected = false
                            }
                        }

                        3 -> {
                            typeThreeGifts.clear()
                            typeThreeGifts.addAll(model.data)
                            typeThreeGifts.forEach {
                                it.isSelected = false
                            }
                        }
                    }
                }
            }
            //请求礼物列表
            giftViewModel.loadGifts(roomType)
            // Each page fragment receives its gift type and its gift list through its arguments
            // bundle.
            typeThreeFragment = WishGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 3)
                    putParcelableArrayList("data", typeThreeGifts)
                }
            }
            typeOneFragment = WishGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                    putParcelableArrayList("data", typeOneGifts)
                }
            }
            fragments.add(typeThreeFragment!!)
            fragments.add(typeOneFragment!!)

            // Either page enables the add button and gives it the highlighted background; nothing
            // in this dialog turns it off again.
            typeThreeFragment?.callback = {
                binding.tvAddWishGift.isEnabled = true
                binding.tvAddWishGift.setBackgroundResource(R.drawable.shape_ff56b7_14)
            }
            typeOneFragment?.callback = {
                binding.tvAddWishGift.isEnabled = true
                binding.tvAddWishGift.setBackgroundResource(R.drawable.shape_ff56b7_14)
            }

            // A limit of 3 exceeds the two pages, so both fragments stay alive while the user
            // swipes between them.
            binding.viewPager.offscreenPageLimit = 3
            pagerAdapter = PelnonorAdapter(
                fragments, childFragmentManager, tabTitles
            )
            binding.viewPager.adapter = pagerAdapter

            // Builds the tab strip with one title per tabTitles entry. Tapping a title jumps the
            // pager to that index, and ViewPagerHelper.bind below keeps the indicator in step with
            // swipes.
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = GradientIndicator(context)
                    indicator.useAlternateMode()
                    // Indicator sizes are given in dp and passed through DpPxUtil.dip2px before
                    // being used as pixel values.
                    indicator.setSpacing(DpPxUtil.dip2px(72F).toFloat())
                    indicator.setInset(DpPxUtil.dip2px(5F).toFloat())
                    indicator.setBottomMargin(DpPxUtil.dip2px(3F).toFloat())
                    indicator.setIndicatorHeight(DpPxUtil.dip2px(4F).toFloat())
                    indicator.setCornerRadius(DpPxUtil.dip2px(2F).toFloat())
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.setText(tabTitles.get(index))

                    val padding = DpPxUtil.dip2px(15F);
                    simplePagerTitleView.textSize = 16f
                    simplePagerTitleView.typeface =
                        Typeface.createFromAsset(AppContext.getContext().assets, "bold.otf");
                    simplePagerTitleView.setPadding(
                        padding.toInt(),
                        0,
                        padding.toInt(),
                        0
                    )
                    simplePagerTitleView.setNormalColor(
                        Color.parseColor("#828C9D"))
                    simplePagerTitleView.setSelectedColor(
                        Color.parseColor("#ffffff"))
                    simplePagerTitleView.setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    return simplePagerTitleView
                }

            })
            binding.magicIndicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            binding.tvAddWishGift.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // GameStats.tier picks the list: 1 reads typeOneGifts and 3 reads
                    // typeThreeGifts; any other tier does nothing and the dialog stays open. The
                    // index is total + progress * 8, so total 2 and progress 1 give index 10,
                    // which needs at least 11 gifts in the list.
                    when (GameStats.tier) {
                        1 -> {
                            val selectedGift =
                                typeOneGifts[GameStats.total + GameStats.progress * 8]
                            // The quantity is passed as a string, so a custom count of 520 becomes
                            // "520".
                            onGiftSelected?.invoke(
                                WishGift(
                                    selectedGift.gift_icon_url,
                                    selectedGift.id,
                                    giftCount.toString(),
                                    "0",
                                    selectedGift.gift_coins,
                                    selectedGift.gift_name,
                                    selectedGift.gift_id_name,
                                    selectedGift.gift_ar_name,
                                    selectedGift.gift_en_name
                                )
                            )
                            // dismissAllowingStateLoss lets the dialog close even after its state
                            // has already been saved.
                            dismissAllowingStateLoss()
                        }

                        3 -> {
                            val selectedGift =
                                typeThreeGifts[GameStats.total + GameStats.progress * 8]
                            onGiftSelected?.invoke(
                                WishGift(
                                    selectedGift.gift_icon_url,
                                    selectedGift.id,
                                    giftCount.toString(),
                                    "0",
                                    selectedGift.gift_coins,
                                    selectedGift.gift_name,
                                    selectedGift.gift_id_name,
                                    selectedGift.gift_ar_name,
                                    selectedGift.gift_en_name
                                )
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }

            })

            // 选择礼物数量
            binding.tvOne.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // resetTypeBackground reads the previous selectedType, so it must run before
                    // selectedType is overwritten. Reversing the order would clear the new button
                    // and leave the old one highlighted.
                    resetTypeBackground()
                    selectedType = 1
                    giftCount = 1
                    binding.tvOne.setBackgroundResource(R.drawable.shape_ff56b7_5_stroke)
                }
            })
            binding.tvTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    resetTypeBackground()
                    selectedType = 2
                    giftCount = 9
                    binding.tvTwo.setBackgroundResource(R.drawable.shape_ff56b7_5_stroke)
                }
            })
            binding.tvThree.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    resetTypeBackground()
                    selectedType = 3
                    giftCount = 99
                    binding.tvThree.setBackgroundResource(R.drawable.shape_ff56b7_5_stroke)
                }
            })
            binding.llFour.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {

                    // A reply of 0 is ignored and the previous choice stays. Any other number
                    // switches to option 4, stores it as giftCount and shows it in tvFour.
                    SetWishGiftNumDialog().apply {
                        arguments = Bundle()
                        onNumSelected = {
                            if (it != 0) {
                                resetTypeBackground()
                                selectedType = 4
                                giftCount = it
                                this@WishGiftDialog.binding.tvFour.text = it.toString()
                                this@WishGiftDialog.binding.llFour.setBackgroundResource(R.drawable.shape_ff56b7_5_stroke)
                            }
                        }
                    }.show(parentFragmentManager, "SetWishGiftNumDialog")
                }
            })
        }
    }

    /**
     * Restores the default stroke background on the option that selectedType currently marks;
     * values outside 1 to 4 change nothing.
     */
    private fun resetTypeBackground() {
        when (selectedType) {
            1 -> {
                binding.tvOne.setBackgroundResource(R.drawable.shape_stroke_ffffff_4)
            }

            2 -> {
                binding.tvTwo.setBackgroundResource(R.drawable.shape_stroke_ffffff_4)
            }

            3 -> {
                binding.tvThree.setBackgroundResource(R.drawable.shape_stroke_ffffff_4)
            }

            4 -> {
                binding.llFour.setBackgroundResource(R.drawable.shape_stroke_ffffff_4)
            }
        }
    }

    /**
     * Each giftList emission is serialised back to JSON so that it can be compared with the cached
     * string and stored.
     */
    override fun initData() {
        giftViewModel.giftList.observe(this) {
            val json = gsonLazy.value.toJson(it)
            // Unchanged data with a non-empty cache is skipped; an empty cache always falls
            // through, so the first load is stored.
            if (giftListJson == json && !giftListJson.isNullOrEmpty()) {
                return@observe
            }
            // The cache key comes from ImRoomManager.roomInfo rather than from the dialog
            // argument. If roomInfo is null or its type is neither 1 nor 2, nothing is written,
            // but the lists are still refilled.
            when (ImRoomManager.roomInfo?.roomType) {
                1 -> {
                    SpUtil.putString("giftList", json)
                }

                2 -> {
                    SpUtil.putString("audioGiftList", json)
                }
            }
            // Unlike the cached path, this refill does not reset isSelected, so gifts keep
            // whatever flag the parsed data carries.
            for (giftModel in it) {
                when (giftModel.gift_type) {
                    1 -> {
                        typeOneGifts.clear()
                        typeOneGifts.addAll(giftModel.data)
                    }

                    3 -> {
                        typeThreeGifts.clear()
                        typeThreeGifts.addAll(giftModel.data)
                    }
                }
            }
            // The lists were changed in place, so the adapter is told to refresh its pages.
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Subclassing TypeToken captures the generic ArrayList<GiftAllModel> type, so Gson can parse
     * the cached JSON into that list type.
     */
    class GiftListTypeToken : TypeToken<ArrayList<GiftAllModel>>() {

    }
}
