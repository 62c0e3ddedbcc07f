/*
 * Gates the footer's PK click on PKListenerManager.pkStatus and LianMaiManager.seatIndex, both
 * read from shared managers at click time; blocked clicks at status 1 get a short toast.
 */
package com.pelnonor.room.widget

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.live.pk.PKListenerManager
import app.livemic.LianMaiManager

class AnchorFooterPkGuardListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        // A pkStatus other than 1 drops the click silently, with no toast and no handler call.
        if (PKListenerManager.pkStatus == 1) {
            // At status 1, only seat index 0 reaches onPkClick; other seats get a toast.
            if (LianMaiManager.seatIndex == 0) {
                anchorFooterView.onPkClick?.invoke()
            } else {
                Toast.makeText(AppContext.getContext(), "您当前正在PK，请先结束PK", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
