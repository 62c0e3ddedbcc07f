package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onGiftClick; a null handler makes the click a no-op.
 */
class AnchorFooterGiftListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        anchorFooterView.onGiftClick?.invoke()
    }
}
