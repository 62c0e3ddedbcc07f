/*
 * Forwards a click on the broadcast view to its envelope listener, doing nothing while no envelope
 * is set.
 */
package com.pelnonor.room.hongbao

import com.pelnonor.baseswago.util.NoDoubleClickListener

class BroadcastClickListener(private val view: RedEnvelopeBroadcastView) : NoDoubleClickListener() {
    override fun onClick() {
        val envelope = view.envelope
        if (envelope == null) {
            return
        }
        view.onEnvelopeClickListener?.invoke(envelope)
    }
}
