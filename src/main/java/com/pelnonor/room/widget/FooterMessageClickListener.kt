package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onMessageClick; a null handler makes the click a no-op.
 */
class FooterMessageClickListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        userFooterView.onMessageClick?.invoke()
    }
}
