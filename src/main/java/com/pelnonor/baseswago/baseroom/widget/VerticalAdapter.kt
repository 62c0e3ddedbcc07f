/*
 * Base adapter that makes a list loop. With two or more items it reports Int.MAX_VALUE positions
 * and maps each position to an item by taking it modulo the data size.
 */
package com.pelnonor.baseswago.baseroom.widget

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class VerticalAdapter<T>(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutId, ArrayList()) {

    final override fun getItem(position: Int): T? {
        // With 3 items, position 7 maps to item 1. getItemCount returns 0 for empty data, so no
        // position is requested then.
        return data[position % data.size]
    }

    final override fun getItemCount(): Int {
        //只有一个的话，就不要进行无限滑动特效
        return if (data.size <= 1) {
            data.size
        } else {
            Int.MAX_VALUE
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position % data.size)
    }
}
