package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to fansAction; a null handler makes the click a no-op.
 */
class HeaderFansClickListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        comHeaderView.fansAction?.invoke()
    }
}
