/*
 * Opens the gift dialog for the given user in the person-data fragment's parent manager, and
 * routes the dialog's special-gift event to a red envelope dialog in the room fragment.
 */
package com.pelnonor.room.user

import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.room.gift.GiftDialog

internal class ShowGiftDialog(
    private val personDataFragment: PersonDataDFragment,
    private val roomFragment: UserRoomFragment,
) : (String, String, String) -> Unit {
    override fun invoke(nickName: String, userId: String, nickIcon: String) {
        GiftDialog.newInstance(nickName, userId, nickIcon).apply {
            setOnSpecialGiftListener(ShowRedEnvelopeDialog(roomFragment))
        }.show(personDataFragment.parentFragmentManager, "GiftDialog");
    }
}
