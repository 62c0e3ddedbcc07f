package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to reportAction; a null handler makes the click a no-op.
 */
class HeaderReportClickListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        comHeaderView.reportAction?.invoke()
    }
}
