package com.pelnonor.room.user

/**
 * Passes the broadcast dialog's confirm, with the envelope room's anchor id, to the room fragment.
 */
internal class OpenEnvelopeRoomAction(private val fragment: UserRoomFragment) : (String) -> Unit {
    override fun invoke(anchorId: String) {
        fragment.openPeerRoom(anchorId)
    }
}
