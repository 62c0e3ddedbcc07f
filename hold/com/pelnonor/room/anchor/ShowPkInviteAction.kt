package com.pelnonor.room.anchor

import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.room.pk.PKInviteDialog
import com.pelnonor.room.pk.PKSearchLisDialog

class ShowPkInviteAction(
    private val fragment: AnchorRoomFragment,
    private val pkSearchDialog: PKSearchLisDialog
) : (PKLiverModel) -> Unit {
    override fun invoke(model: PKLiverModel) {
        // Stored on the fragment before showing so it can be reached later, and shown on the
        // search dialog's parent manager.
        fragment.setPkInviteDialog(PKInviteDialog.newInstance(model))
        fragment.getPkInviteDialog()?.show(pkSearchDialog.getParentFragmentManager(), "PKInviteDialog")
    }
}
