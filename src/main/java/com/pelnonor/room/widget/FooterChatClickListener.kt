/*
 * Passes each click to the user footer's onChatClick; a null handler makes it a no-op.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

class FooterChatClickListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        userFooterView.onChatClick?.invoke()
    }
}
