/*
 * Holds the current room and a list of RoomActiveListener objects, and passes each room event to
 * every listener. Entering as host or guest sets mode to 0 or 1 and sets roomInfo before notifying
 * anyone. switchRoom sends onRoomLeft for the old room, clears it, then sends onRoomChanged
 * without storing the new room. Because the list is a CopyOnWriteArrayList, a listener may remove
 * itself during notification, as HeartbeatTimer.onDetach does.
 */
package app.room

import java.util.concurrent.CopyOnWriteArrayList

open class RoomManager {
    val listeners = CopyOnWriteArrayList<RoomActiveListener>()
    var roomInfo: RoomInfo? = null
        protected set
    var mode = 0
    fun switchRoom(iRoomInfo: RoomInfo) {
        if (roomInfo != null) {
            for (listener in listeners) {
                listener.onRoomLeft(roomInfo!!)
            }
            clearRoomInfo()
        }
        // roomInfo stays null after a switch until an enter call sets it.
        for (listener in listeners) {
            listener.onRoomChanged(iRoomInfo)
        }
    }
    /**
     * 通知所有监听器解绑并清空当前房间信息，不发送离开消息。
     */
    fun detachListeners() {
        for (listener in listeners) {
            listener.onDetach()
        }
        clearRoomInfo()
    }
    fun notifyUpdate() {
        for (listener in listeners) {
            listener.onUpdate()
        }
    }

    protected fun enterRoomAsHost(iRoomInfo: RoomInfo) {
        mode = 0
        // Set before the callbacks so that listeners reading roomInfo see the new room.
        this.roomInfo = iRoomInfo
        for (listener in listeners) {
            listener.onRoomEntered(iRoomInfo)
        }
    }

    fun enterRoomAsGuest(iRoomInfo: RoomInfo) {
        mode = 1
        this.roomInfo = iRoomInfo
        for (listener in listeners) {
            listener.onRoomEntered(iRoomInfo)
        }
    }

    fun addListener(listener: RoomActiveListener) {
        listeners.add(listener)
    }

    fun clearListeners() {
       // Removes listeners without calling onDetach, so a running HeartbeatTimer keeps ticking.
       listeners.clear()
    }
    fun removeListener(listener: RoomActiveListener) {
        listeners.remove(listener)
    }

    fun clearRoomInfo() {
        roomInfo = null
    }
}
