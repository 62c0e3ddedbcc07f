package com.pelnonor.room.base

import androidx.core.os.bundleOf
import app.room.ImRoomManager
import com.pelnonor.room.databinding.FragmentBaseComBinding
import com.pelnonor.room.wishgift.SetWishGiftsDialog
import com.pelnonor.room.wishgift.WishGiftOnUserDialog

class ShowWishGiftDialogAction(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : () -> Unit {
    override fun invoke() {
        val roomInfo = ImRoomManager
        // Mode 0 shows the per-user wish dialog; any other mode opens the setup dialog instead.
        if (roomInfo.mode == 0) {
            WishGiftOnUserDialog().show(
                fragment.childFragmentManager,
                WishGiftOnUserDialog::class.java.simpleName
            )
        } else {
            val roomInfo = roomInfo.roomInfo
            // With no room info, roomType falls back to 1.
            SetWishGiftsDialog().apply { arguments = bundleOf("type" to (roomInfo?.roomType ?: 1)) }.show(
                fragment.childFragmentManager,
                SetWishGiftsDialog::class.java.simpleName
            )
        }
    }
}
