package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Forwards the click to onFollowClick; a null handler makes the click a no-op.
 */
class UserFooterActionIListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        userFooterView.onFollowClick?.invoke()
    }
}
