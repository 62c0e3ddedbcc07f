/*
 * Passes each click to the footer view's onShareClick handler; a null handler makes it a no-op.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener

class AnchorFooterMoreListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        anchorFooterView.onShareClick?.invoke()
    }
}
