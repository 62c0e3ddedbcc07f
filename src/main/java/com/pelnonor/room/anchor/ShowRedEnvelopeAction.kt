/*
 * Callable that creates a RedEnvelopeDialog from the fragment's room config and shows it as a
 * child dialog.
 */
package com.pelnonor.room.anchor

import com.pelnonor.room.hongbao.RedEnvelopeDialog

class ShowRedEnvelopeAction(private val fragment: AnchorRoomFragment) : () -> Unit {
    override fun invoke() {
        RedEnvelopeDialog.FACTORY.newInstance(fragment.roomConfig)
            .show(fragment.getChildFragmentManager(), "RedEnvelopeDialog")
    }
}
