/*
 * Passes each click to the header's followAction; a null handler makes it a no-op.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

class HeaderFollowClickListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        comHeaderView.followAction?.invoke()
    }
}
