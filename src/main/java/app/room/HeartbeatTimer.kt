/*
 * Counts seconds spent in a room using a self-rescheduling message on a Handler bound to the
 * looper of the thread that first uses this object. Each tick calls the registered listeners,
 * queues the next tick one second later, then increments elapsedSeconds. onRoomEntered resets the
 * count and starts the loop. onRoomLeft and onDetach reset and stop it, and onDetach also
 * unregisters from ImRoomManager.
 */
package app.room

import android.os.Handler
import android.os.Message

object HeartbeatTimer : RoomActiveListener {

    var elapsedSeconds = 0

    private var active = false

    interface HeartbeatListener { fun onTick() }

    val listeners = ArrayList<HeartbeatListener>()

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Drops a tick that was already queued when the timer stopped.
            if (!active) return
            if (msg.what == 100) {
                // A copy: a listener may leave (and remove itself) during its tick.
                for (l in listeners.toList()) l.onTick()
                sendEmptyMessageDelayed(100, 1000)
                // Incremented after listeners run, so the first tick sees 0.
                elapsedSeconds++
            }
        }
    }

    fun isActive(): Boolean = active

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        elapsedSeconds = 0
        active = true
        // Clears any pending tick so two loops never run at once, which would double the rate.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(100)
    }
    override fun onDetach() {
        elapsedSeconds = 0
        active = false
        handler.removeCallbacksAndMessages(null)
        ImRoomManager.removeListener(this)
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {}

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        active = false
        elapsedSeconds = 0
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause2() {}

    fun stopHeartbeat() {
        // Leaves active and elapsedSeconds unchanged; only onRoomEntered restarts the loop.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onUpdate() {}

    override fun onJoinFailed(iRoomInfo: RoomInfo) {}

}
