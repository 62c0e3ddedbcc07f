/*
 * Shows a PersonDataDFragment for one user id under the fragment's child fragment manager and
 * wires up its two callbacks.
 */
package com.pelnonor.room.base

import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.room.databinding.FragmentBaseComBinding

class ShowPersonDataAction(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (String) -> Unit {
    override fun invoke(userid: String) {
        val dialog = PersonDataDFragment.newInstance(userid, false, true)
        // Confirming opens the gift dialog. Selecting goes through MentionAtHandler, so a muted
        // user gets a toast instead.
        dialog.onConfirm = UserNickCardHandler(fragment)
        dialog.onSelect = MentionAtHandler(fragment)
        dialog.show(fragment.childFragmentManager, "PersonDataDFragment")
    }
}
