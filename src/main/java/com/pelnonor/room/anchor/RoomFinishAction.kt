/*
 * Callable that leaves the room through the fragment's room view model.
 */
package com.pelnonor.room.anchor

class RoomFinishAction(private val fragment: AnchorRoomFragment) : () -> Unit {
    override fun invoke() {
        fragment.roomVm.leaveRoom()
    }
}
