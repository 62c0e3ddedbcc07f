/*
 * Shows gifts as pages, each bound as a four-column grid, and keeps one gift selected across all
 * pages. A tap clears every gift's isSelected flag and marks the tapped one. It then writes the
 * choice into the shared GameStats fields by page and room type, calls the change listener and
 * rebinds every page. The adapter keeps the last selected position and page between taps so that a
 * repeat tap can be recognised.
 */
package com.pelnonor.room.gift

import com.pelnonor.room.enum_.RoomType
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import app.rewards.GameStats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.R

class GiftPagerAdapter(private val pageIndex: Int, layoutId: Int, data: List<ArrayList<GiftModel>>) : BaseQuickAdapter<ArrayList<GiftModel>, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ArrayList<GiftModel>) {
        val recyclerView: RecyclerView = helper.itemView.findViewById(R.id.recyclerView)
        val giftAdapter = GiftAdapter(pageIndex,R.layout.item_gift, item)
        // Recycled page views keep their decorations, so adding one only when none exist stops
        // offsets from stacking on each rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GiftItemDecoration())
        }
        recyclerView.layoutManager = GridLayoutManager(helper.itemView.context, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = giftAdapter
        giftAdapter.setNewData(item)
        // The handler captures this page's list and holder, so it can tell which page the tap came
        // from.
        giftAdapter.setOnItemClickListener { _, _, position -> onGiftClicked(this@GiftPagerAdapter, item, helper, position) }
    }

    /**
     * -1 means nothing is chosen yet, so the first tap never counts as a repeat.
     */
    private var selectedPosition: Int = -1
    private var selectedPage: Int = -1
    private var onChangeListener: (() -> Unit)? = null

    fun setOnChangeListener(listener:(() -> Unit)?) {
        onChangeListener = listener
    }

    inner class GiftItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // 获取当前 item 的索引
            val position =  (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // 计算水平间距
            val screenWidth = DpPxUtil.getScreenWidth()
            // Four 80 dp cells leave the rest of the width for five equal gaps; for example, 1080
            // px wide at 240 px per cell gives (1080 - 960) / 5 = 24.
            val horizontalSpacing = (screenWidth - (DpPxUtil.dip2px(80f)) * 4) / 5

            // Outer columns take a full gap on their outer side and half inside, and middle
            // columns take half on both sides, so neighbours add up to one gap: 24 | 12+12 | 12+12
            // | 12+12 | 24.
            val column = position % 4
            when (column) {
                0 -> {
                    outRect.set(horizontalSpacing, 0, horizontalSpacing / 2, 0)
                }

                3 -> {
                    outRect.set(horizontalSpacing / 2, 0, horizontalSpacing, 0)
                }


                else -> {
                    outRect.set(horizontalSpacing / 2, 0, horizontalSpacing / 2, 0)
                }
            }


        }
    }

    companion object {
        fun onGiftClicked(adapter: GiftPagerAdapter, item: ArrayList<GiftModel>, helper: BaseViewHolder, position: Int) {
            adapter.data.forEach {
                it.forEach { data ->
                    data.isSelected = false
                }
            }
            item[position].isSelected = true
            // 第 3 页重复点击同一礼物时循环切换, 否则归零
            if (adapter.selectedPosition == position && adapter.selectedPage == helper.layoutPosition && adapter.pageIndex == 3) {
                GameStats.level = GameStats.level +1
                if (GameStats.level == GameStats.history.size)
                    GameStats.level = 0
            }else {
                GameStats.level = 0
            }
            adapter.selectedPosition = position
            adapter.selectedPage = helper.layoutPosition


            val roomInfo = ImRoomManager.roomInfo
            // Video and house rooms write one set of GameStats fields and audio rooms another;
            // with no room info or another type, nothing is written. parseInt throws on a
            // non-numeric gift_coins.
            if (roomInfo?.roomType == RoomType.VIDEO.code
                    || roomInfo?.roomType == RoomType.HOUSE.code) {
                GameStats.rank = Integer.parseInt(item[position].gift_coins)
                GameStats.grade = adapter.pageIndex
                GameStats.points = position
                GameStats.coins = helper.layoutPosition

            } else if (roomInfo?.roomType == RoomType.AUDIO.code) {
                GameStats.streak = Integer.parseInt(item[position].gift_coins)
                GameStats.stars = adapter.pageIndex
                GameStats.bonus = position
                GameStats.combo = helper.layoutPosition


            }
            adapter.onChangeListener?.invoke()
            // Rebinding every page builds new inner adapters, which show the cleared and newly set
            // flags.
            adapter.notifyDataSetChanged()
        }
    }

}
