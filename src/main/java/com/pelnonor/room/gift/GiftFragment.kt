package com.pelnonor.room.gift

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.room.R
import com.pelnonor.room.databinding.FragmentGiftBinding

/**
 * One tab of the gift dialog: the tab's gifts in horizontally paged grids of 8. The list handed to
 * newInstance is kept as is, so the pages are rebuilt from it whenever the view is created again.
 */
class GiftFragment : BaseXFragment<FragmentGiftBinding>() {
    private val pages = arrayListOf<ArrayList<GiftModel>>()
    private var pagerAdapter: GiftPagerAdapter? = null
    private var callback: (() -> Unit)? = null

    fun setCallback(listener: () -> Unit) {
        callback = listener
    }

    /**
     * Unselects every gift of this tab, so only the pick of another tab stays selected.
     */
    fun clearSelection() {
        pages.forEach { page -> page.forEach { it.isSelected = false } }
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun initViews() {
        arguments?.apply {
            val type = getInt("type")
            val gifts = getParcelableArrayList<GiftModel>("data") ?: return
            pages.clear()
            pagerAdapter = GiftPagerAdapter(type, R.layout.item_page_gift, pages)
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            HorizontalPagerSnapHelper().attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = pagerAdapter
            // pages of 8 gifts; the dialog finds a gift again as page * 8 + position
            for (start in gifts.indices step 8) {
                pages.add(ArrayList(gifts.subList(start, minOf(start + 8, gifts.size))))
            }
            pagerAdapter?.notifyDataSetChanged()
            pagerAdapter?.setOnChangeListener { callback?.invoke() }
        }
    }

    override fun initData() {
    }

    override fun observeData() {
    }

    companion object {
        fun newInstance(type: Int, gifts: ArrayList<GiftModel>): GiftFragment {
            val fragment = GiftFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putParcelableArrayList("data", gifts)
            fragment.arguments = args
            return fragment
        }
    }
}
