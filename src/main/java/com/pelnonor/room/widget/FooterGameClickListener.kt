package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onGameClick; a null handler makes the click a no-op.
 */
class FooterGameClickListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        userFooterView.onGameClick?.invoke()
    }
}
