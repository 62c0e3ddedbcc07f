package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onAvatarClick; a null handler makes the click a no-op.
 */
class UserFooterActionJListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        userFooterView.onAvatarClick?.invoke()
    }
}
