package com.pelnonor.room.user

/**
 * Passes the broadcast dialog's close, with its user id, to the room fragment.
 */
internal class OnBroadcastEnvelopeClosed(private val fragment: UserRoomFragment) : (String) -> Unit {
    override fun invoke(userId: String) {
        fragment.openPeerRoom(userId)
    }
}
