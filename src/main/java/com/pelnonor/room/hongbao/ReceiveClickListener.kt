/*
 * Claims the head of a RedEnvelopeView's queue on click, then shortens the queue and its count
 * label, hiding the view once empty.
 */
package com.pelnonor.room.hongbao

import androidx.core.view.isVisible
import com.pelnonor.baseswago.util.NoDoubleClickListener

class ReceiveClickListener(private val view: RedEnvelopeView): NoDoubleClickListener() {
    override fun onClick() {
        // Only the first envelope can be claimed, and only after its coldTime has reached zero.
        if (view.envelopes.isEmpty() || view.envelopes[0].coldTime != 0) {
            return
        }
        view.onReceiveListener?.invoke(view.envelopes[0])
        view.envelopes.removeAt(0)
        if (view.envelopes.isEmpty()) {
            view.isVisible = false
        } else {
            view.binding?.tvCount?.text = view.envelopes.size.toString()
        }
    }
}
