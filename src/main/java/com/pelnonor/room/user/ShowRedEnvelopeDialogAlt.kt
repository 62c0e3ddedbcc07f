/*
 * Does the same as ShowRedEnvelopeDialog: builds the dialog from the room config and shows it
 * under the same tag.
 */
package com.pelnonor.room.user

import com.pelnonor.room.hongbao.RedEnvelopeDialog

internal class ShowRedEnvelopeDialogAlt(private val fragment: UserRoomFragment) : () -> Unit {
    override fun invoke() {
        RedEnvelopeDialog.FACTORY.newInstance(fragment.roomConfig).show(fragment.childFragmentManager, "RedEnvelopeDialog");
    }
}
