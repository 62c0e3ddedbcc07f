/*
 * Callable that opens a GiftDialog for the given user on the person fragment's parent fragment
 * manager, with a special-gift listener that shows the anchor fragment's red-envelope dialog.
 */
package com.pelnonor.room.anchor

import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.room.gift.GiftDialog

class ShowGiftDialogAction(
    private val personFragment: PersonDataDFragment,
    private val anchorFragment: AnchorRoomFragment
) : (String, String, String) -> Unit {
    override fun invoke(nickName: String, userId: String, nickIcon: String) {
        GiftDialog.newInstance(nickName, userId, nickIcon).apply {
            setOnSpecialGiftListener(ShowRedEnvelopeAltAction(anchorFragment))
            show(personFragment.getParentFragmentManager(), "GiftDialog")
        }
    }
}
