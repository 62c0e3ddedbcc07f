/*
 * Callable that builds a PKInviteDialog carrying the chosen model under key "pkLiverModel", stores
 * it in the fragment's pkInviteDialog field and then shows it through the search dialog's parent
 * manager.
 */
package com.pelnonor.room.anchor

import androidx.core.os.bundleOf
import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.room.pk.PKInviteDialog
import com.pelnonor.room.pk.PKSearchLisDialog

class ShowPkInviteAction(
    private val fragment: AnchorRoomFragment,
    private val pkSearchDialog: PKSearchLisDialog
) : (PKLiverModel) -> Unit {
    override fun invoke(model: PKLiverModel) {
        fragment.pkInviteDialog = PKInviteDialog().apply { arguments = bundleOf("pkLiverModel" to model) }
        fragment.pkInviteDialog?.show(pkSearchDialog.getParentFragmentManager(), "PKInviteDialog")
    }
}
