package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onNoticeClick; a null handler makes the click a no-op.
 */
class AnchorFooterNoticeListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        anchorFooterView.onNoticeClick?.invoke()
    }
}
