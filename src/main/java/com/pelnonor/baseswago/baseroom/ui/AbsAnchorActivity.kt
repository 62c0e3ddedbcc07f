/*
 * Base screen for hosting a room in anchor mode. initViews registers the screen as an
 * ImRoomManager listener and sets the manager's mode before handing off to setupContent. onDestroy
 * leaves the room if one is set, then unregisters and clears the listeners.
 */
package com.pelnonor.baseswago.baseroom.ui

import androidx.viewbinding.ViewBinding
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.activity.BaseActivity

abstract class AbsAnchorActivity<VB : ViewBinding, T : RoomInfo> : BaseActivity<VB>(),
    RoomActiveListener {
    // 1 = anchor mode
    private var position: Int = 1

    /**
     * Final, so the listener and mode are always in place before a subclass's setupContent runs.
     */
    final override fun initViews() {
        ImRoomManager.apply {
            addListener(this@AbsAnchorActivity)
            mode = position
        }
        setupContent()
    }

    abstract fun setupContent()

    override fun onDestroy() {
        super.onDestroy()
        ImRoomManager.apply {
            if (roomInfo != null) {
                leaveRoom()
            }
            removeListener(this@AbsAnchorActivity)
            clearListeners()
        }
    }

    override fun onPause2() {
    }

    final override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }
}
