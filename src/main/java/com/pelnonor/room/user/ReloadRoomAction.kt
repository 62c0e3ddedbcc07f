package com.pelnonor.room.user

internal class ReloadRoomAction(private val fragment: UserRoomFragment) : () -> Unit {
    override fun invoke() {
        // Reloading the room only re-runs the fragment's game URL load.
        fragment.loadGameUrl()
    }
}
