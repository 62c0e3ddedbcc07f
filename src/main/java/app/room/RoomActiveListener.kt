/*
 * Callbacks RoomManager fires as a room is entered, changed, left, updated or detached, and when
 * joining its group fails.
 */
package app.room

interface RoomActiveListener {
    fun onRoomEntered(roomInfo: RoomInfo)
    fun onPause2()
    fun onUpdate()
    fun onJoinFailed(roomInfo: RoomInfo)
    fun onDetach()
    fun onRoomChanged(roomInfo: RoomInfo)
    fun onRoomLeft(roomInfo: RoomInfo)
}
