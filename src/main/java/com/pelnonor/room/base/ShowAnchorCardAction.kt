/*
 * Reads the current room info from ImRoomManager and opens the fragment's gift dialog for that
 * room's anchor name and id.
 */
package com.pelnonor.room.base

import app.room.ImRoomManager
import com.pelnonor.room.databinding.FragmentBaseComBinding

class ShowAnchorCardAction(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : () -> Unit {
    override fun invoke() {
        val roomInfo = ImRoomManager.roomInfo
        // When no room info is loaded, the action does nothing.
        if (roomInfo != null) {
            fragment.showGiftDialog(roomInfo.anchorName, roomInfo.anchorId)
        }
    }
}
