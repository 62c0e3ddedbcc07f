/*
 * Forwards filtered clicks to the view's clickListener, and does nothing when that is null.
 */
package com.pelnonor.room.lianmai

import com.pelnonor.baseswago.util.NoDoubleClickListener

class ViewClickListener(private val view: LianMaiView) : NoDoubleClickListener() {
    override fun onClick() {
        view.clickListener?.invoke()
    }
}
