/*
 * Chooses which wish-gift dialog to open from ImRoomManager.mode and shows it under the fragment's
 * child fragment manager, tagged with its simple class name.
 */
package com.pelnonor.room.base

import com.pelnonor.room.enum_.RoomType
import androidx.core.os.bundleOf
import app.room.ImRoomManager
import com.pelnonor.room.databinding.FragmentBaseComBinding
import com.pelnonor.room.wishgift.SetWishGiftsDialog
import com.pelnonor.room.wishgift.WishGiftOnUserDialog

class ShowWishGiftDialogAction(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : () -> Unit {
    override fun invoke() {
        // Only mode 0 opens WishGiftOnUserDialog. Every other value, negative ones included, goes
        // to SetWishGiftsDialog.
        if (ImRoomManager.mode == 0) {
            WishGiftOnUserDialog().show(
                fragment.childFragmentManager,
                WishGiftOnUserDialog::class.java.simpleName
            )
        } else {
            val roomInfo = ImRoomManager.roomInfo
            // The "type" argument falls back to RoomType.VIDEO.code when roomInfo or its roomType
            // is null. In that case the dialog still opens, using that code.
            SetWishGiftsDialog().apply { arguments = bundleOf("type" to (roomInfo?.roomType ?: RoomType.VIDEO.code)) }.show(
                fragment.childFragmentManager,
                SetWishGiftsDialog::class.java.simpleName
            )
        }
    }
}
