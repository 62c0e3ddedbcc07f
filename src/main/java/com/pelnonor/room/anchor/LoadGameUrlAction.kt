/*
 * Callable that asks the anchor fragment to load its game URL.
 */
package com.pelnonor.room.anchor

class LoadGameUrlAction(private val fragment: AnchorRoomFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadGameUrl()
    }
}
