/*
 * Opens the fragment's gift dialog using the nickname and user id that this three-argument
 * callback receives.
 */
package com.pelnonor.room.base

import com.pelnonor.room.databinding.FragmentBaseComBinding

class UserNickCardHandler(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (String, String, String) -> Unit {
    override fun invoke(nickName: String, userId: String, nickIcon: String) {
        fragment.showGiftDialog(nickName, userId)
    }
}
