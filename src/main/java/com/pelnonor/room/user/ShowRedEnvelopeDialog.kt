/*
 * Builds a red envelope dialog from the room fragment's config and shows it in that fragment's
 * child manager.
 */
package com.pelnonor.room.user

import com.pelnonor.room.hongbao.RedEnvelopeDialog

internal class ShowRedEnvelopeDialog(private val fragment: UserRoomFragment) : () -> Unit {
    override fun invoke() {
        RedEnvelopeDialog.FACTORY.newInstance(fragment.roomConfig).show(fragment.childFragmentManager, "RedEnvelopeDialog");
    }
}
