package com.pelnonor.room.widget

import android.view.View
import com.pelnonor.baseswago.util.NoDoubleClickListener

class AnchorFooterHideAndActionListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        // The dot is hidden before onLianMaiClick runs, even when no handler is set.
        anchorFooterView.binding.ivDot.setVisibility(View.GONE)
        anchorFooterView.onLianMaiClick?.invoke()
    }
}
