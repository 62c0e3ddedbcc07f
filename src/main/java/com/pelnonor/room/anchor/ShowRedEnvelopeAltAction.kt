/*
 * Callable that shows a RedEnvelopeDialog built from the fragment's room config in the fragment's
 * child fragment manager.
 */
package com.pelnonor.room.anchor

import com.pelnonor.room.hongbao.RedEnvelopeDialog

class ShowRedEnvelopeAltAction(private val fragment: AnchorRoomFragment) : () -> Unit {
    override fun invoke() {
        RedEnvelopeDialog.FACTORY.newInstance(fragment.roomConfig)
            .show(fragment.getChildFragmentManager(), "RedEnvelopeDialog")
    }
}
