package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onGameClick; a null handler makes the click a no-op.
 */
class AnchorFooterGameListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        anchorFooterView.onGameClick?.invoke()
    }
}
