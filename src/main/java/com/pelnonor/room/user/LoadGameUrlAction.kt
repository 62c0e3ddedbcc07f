/*
 * Calls the room fragment's loadGameUrl each time this no-argument callback is invoked.
 */
package com.pelnonor.room.user

internal class LoadGameUrlAction(private val fragment: UserRoomFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadGameUrl()
    }
}
