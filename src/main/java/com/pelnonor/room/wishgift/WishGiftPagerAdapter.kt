/*
 * Pages gift lists. Each page item is a list of GiftModel shown in its own four-column grid
 * through a WishGiftAdapter. A tap on any cell clears the selection flag on every gift in every
 * page and marks the tapped gift. It then calls the optional selection listener, writes the room
 * type, cell position and page position into GameStats, and rebinds all pages. The inner
 * decoration spreads the four 80dp columns evenly across the screen width.
 */
package com.pelnonor.room.wishgift

import android.graphics.Rect
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.R
import app.rewards.GameStats

class WishGiftPagerAdapter(roomType:Int, @LayoutRes layoutResId: Int, data: List<java.util.ArrayList<GiftModel>>) :
    BaseQuickAdapter<java.util.ArrayList<GiftModel>, BaseViewHolder>(layoutResId, data) {


    /**
     * Set from roomType at construction and written into GameStats as tier on each tap.
     */
    private var mType:Int = 0
    private var selectionListener: (() -> Unit)? = null
    init {
        mType = roomType
    }

    override fun convert(helper: BaseViewHolder, item: java.util.ArrayList<GiftModel>) {
        val recyclerView: RecyclerView = helper.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = WishGiftAdapter(R.layout.item_wish_gift , item)
        // Page views are recycled, so the decoration is added only on the first bind; otherwise
        // the offsets would pile up on every rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GiftItemDecoration())
        }
        // The span count of 4 must match the position % 4 column check in GiftItemDecoration.
        recyclerView.layoutManager = GridLayoutManager(helper.itemView.context, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setNewData(item)
        adapter.setOnItemClickListener { _, _, position ->
            // only one gift can be selected across all pages
            for (gifts in data) {
                for (gift in gifts) {
                    gift.setSelected(false)
                }
            }
            item[position].setSelected(true)
            selectionListener?.invoke()

            GameStats.run {
                tier = mType
                total = position
                progress = helper.layoutPosition
            }

            // Rebinds every page, so gifts deselected on other pages are redrawn too.
            notifyDataSetChanged()
        }
    }

    fun setSelectionListener(listener: (() -> Unit)?) {
        selectionListener = listener
    }

    inner class GiftItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // Example: a 1080px screen with 80dp equal to 240px gives 1080 - 960 = 120, and 120 /
            // 5 = 24. Column one gets 24 on the left and 12 on the right, the middle columns get
            // 12 and 12, and column four gets 12 and 24. This makes five equal gaps of 24px.
            val totalMarginPx = DpPxUtil.getScreenWidth() - DpPxUtil.dip2px(80f) * 4
            val leftOuterMarginPx = totalMarginPx / 5
            val rightInnerMarginPx = totalMarginPx / 5
            // 计算每个位置的左右外边距
            when (position % 4) {
                0 -> { // 第一列
                    outRect.set(leftOuterMarginPx, 0, rightInnerMarginPx / 2, 0)
                }
                3 -> { // 第四列
                    outRect.set(rightInnerMarginPx / 2, 0, leftOuterMarginPx, 0)
                }
                else -> {
                    outRect.set(rightInnerMarginPx / 2, 0, rightInnerMarginPx / 2, 0)
                }
            }
        }
    }
}
