package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onScoreResetClick; a null handler makes the click a no-op.
 */
class AnchorFooterClearJifenListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        anchorFooterView.onScoreResetClick?.invoke()
    }
}
