/*
 * Builds ConstraintLayout params for a 170dp-high view pinned to the bottom, start and end of
 * R.id.cl, with 10dp side margins and width 0 so it stretches between them.
 */
package com.pelnonor.room.base

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.R

private object BottomLayoutParamsW0 : Function0<Any> {
    override fun invoke(): Any = ConstraintLayout.LayoutParams(
        0,
        DpPxUtil.dip2px(170f)
    ).apply {
        bottomToBottom = R.id.cl
        startToStart = R.id.cl
        endToEnd = R.id.cl
        marginStart = DpPxUtil.dip2px(10f)
        marginEnd = DpPxUtil.dip2px(10f)
        // The bottom margin totals 345dp, converted as 290dp and 55dp separately and then summed.
        bottomMargin = DpPxUtil.dip2px(290f) + DpPxUtil.dip2px(55f)
    }
}
