package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to shareAction; a null handler makes the click a no-op.
 */
class HeaderReportClickListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        comHeaderView.shareAction?.invoke()
    }
}
