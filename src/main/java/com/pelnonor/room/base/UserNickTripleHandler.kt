/*
 * Forwards the nickname, user id and icon to the fragment's showGiftDialog, using its
 * three-argument form.
 */
package com.pelnonor.room.base

import com.pelnonor.room.databinding.FragmentBaseComBinding

class UserNickTripleHandler(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (String, String, String) -> Unit {
    override fun invoke(nickName: String, userId: String, nickIcon: String) {
        fragment.showGiftDialog(nickName, userId, nickIcon)
    }
}
