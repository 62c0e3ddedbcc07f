/*
 * Spaces the items of a two-column grid: 6dp at the outer edges and the bottom, and 3dp on each
 * inner side.
 */
package com.pelnonor.home.innerhome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.util.DpPxUtil

class ComGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Position parity picks the side: even positions get 6dp left and 3dp right, odd positions
        // the reverse.
        when (position % 2) {
            0 -> {
                outRect.set(DpPxUtil.dip2px(6f), 0, DpPxUtil.dip2px(3f), DpPxUtil.dip2px(6f))
            }
            1 -> {
                outRect.set(DpPxUtil.dip2px(3f), 0, DpPxUtil.dip2px(6f), DpPxUtil.dip2px(6f))
            }
        }
    }
}
