/*
 * Shows gifts from the fragment arguments as horizontally snapping pages of eight, one page per
 * adapter item. initViews reads "type" and "data", sets up the layout manager, snap helper and
 * adapter, then fills the pages list that the adapter shares and notifies it. Selections in the
 * adapter are passed on to callback.
 */
package com.pelnonor.room.wishgift

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.room.R
import com.pelnonor.room.databinding.FragmentGiftBinding
import com.pelnonor.room.gift.HorizontalPagerSnapHelper

class WishGiftFragment : BaseXFragment<FragmentGiftBinding>() {
    /**
     * The adapter holds this same list, so pages appended later appear after notifyDataSetChanged.
     */
    private val pages = lazy { arrayListOf<ArrayList<GiftModel>>() }
    private var pagerAdapter: WishGiftPagerAdapter? = null
    private var type = -1
    private var gifts: ArrayList<GiftModel>? = null
    /**
     * Read each time a selection fires, so it can be assigned after initViews.
     */
    var callback: (() -> Unit)? = null

    override fun initViews() {
        // With no arguments, the list gets no adapter or layout manager.
        arguments?.apply {
            type = getInt("type")
            gifts = getParcelableArrayList<GiftModel>("data")
            pagerAdapter = WishGiftPagerAdapter(type, R.layout.fragment_gift, pages.value)
            //横向
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            HorizontalPagerSnapHelper().attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = pagerAdapter
            // split the gifts into pages of 8
            gifts?.apply {
                if (isNotEmpty()) {
                    // Ceiling division: 17 gifts give 17 / 8 + 1 = 3 pages.
                    val pageCount = if (size % 8 == 0) {
                        size / 8
                    } else {
                        size / 8 + 1
                    }
                    for (i in 0 until pageCount) {
                        val temp = arrayListOf<GiftModel>()
                        // Last partial page: for 17 gifts, page 2 copies index 16 until 17.
                        if ((i + 1) * 8 > size) {
                            temp.addAll(subList(i * 8, size))
                        } else {
                            temp.addAll(subList(i * 8, (i + 1) * 8))
                        }
                        pages.value.add(temp)
                    }
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
            pagerAdapter?.setSelectionListener {
                callback?.invoke()
            }
        }
    }

    override fun initData() {
    }

    override fun observeData() {
    }
}
