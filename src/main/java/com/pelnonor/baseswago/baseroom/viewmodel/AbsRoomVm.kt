/*
 * Base view model that turns room changes into joins. Each onRoomChanged asks the subclass to
 * enter the room. On success it enters or opens the room in ImRoomManager, depending on the mode;
 * on failure it leaves. onCleared removes it as a listener.
 */
package com.pelnonor.baseswago.baseroom.viewmodel

import android.app.Application
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.util.BaseViewModel

abstract class AbsRoomVm(application: Application) : BaseViewModel(application),
    RoomActiveListener {
    abstract fun enterRoom(mode: Int, roomInfo: RoomInfo, callback: (success: Boolean) -> Unit)

    final override fun onCleared() {
        super.onCleared()
        ImRoomManager.removeListener(this)
    }

    final override fun onRoomChanged(roomInfo: RoomInfo) {
        // The mode is read again inside the callback, so a late callback uses the mode current at
        // that time. On success, any mode other than 0 or 1 does nothing.
        enterRoom(ImRoomManager.mode, roomInfo) { success ->
            if (success) {
                // 0 = user mode, 1 = anchor mode
                when (ImRoomManager.mode) {
                    0 -> ImRoomManager.enterRoom(roomInfo)
                    1 -> ImRoomManager.openRoom(roomInfo)
                }
            } else {
                ImRoomManager.leaveRoom()
            }
        }
    }

    final override fun onPause2() {
    }

    final override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }
}
