/*
 * Offsets the items of a two-column grid so that position 0 gets no spacing and each later item
 * gets 6dp on top, 6dp on its outer side and 3dp on its inner side; the sides swap when
 * PelnonorInfo.isMirror() is true.
 */
package com.pelnonor.home.innerhome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.PelnonorInfo

class HomeGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // The first item (and unknown positions) get no spacing
        if (position <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // With position 0 excluded, pairs start at odd positions: without mirroring, position 1
        // gets 6dp left and 3dp right, and position 2 gets the reverse.
        when (position % 2) {
            0 -> {
                if (!PelnonorInfo.isMirror()) {
                    outRect.set(DpPxUtil.dip2px(3f), DpPxUtil.dip2px(6f), DpPxUtil.dip2px(6f), 0)
                } else {
                    outRect.set(DpPxUtil.dip2px(6f), DpPxUtil.dip2px(6f), DpPxUtil.dip2px(3f), 0)
                }
            }
            1 -> {
                if (!PelnonorInfo.isMirror()) {
                    outRect.set(DpPxUtil.dip2px(6f), DpPxUtil.dip2px(6f), DpPxUtil.dip2px(3f), 0)
                } else {
                    outRect.set(DpPxUtil.dip2px(3f), DpPxUtil.dip2px(6f), DpPxUtil.dip2px(6f), 0)
                }
            }
        }
    }
}
