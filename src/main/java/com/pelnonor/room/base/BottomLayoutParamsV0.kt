/*
 * Builds ConstraintLayout params for a 170dp-high view pinned to the bottom, start and end of
 * R.id.cl; width 0 makes it stretch between the start and end constraints.
 */
package com.pelnonor.room.base

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.R

private object BottomLayoutParamsV0 : Function0<Any> {
    override fun invoke(): Any = ConstraintLayout.LayoutParams(
        0,
        DpPxUtil.dip2px(170f)
    ).apply {
        bottomToBottom = R.id.cl
        startToStart = R.id.cl
        endToEnd = R.id.cl
        marginStart = DpPxUtil.dip2px(10f)
        marginEnd = DpPxUtil.dip2px(10f)
        // It sits 70dp above the bottom of cl.
        bottomMargin = DpPxUtil.dip2px(70f)
    }
}
