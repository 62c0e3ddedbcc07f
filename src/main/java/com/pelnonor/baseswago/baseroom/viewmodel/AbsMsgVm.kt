/*
 * Base view model for room messaging. startMsg registers it as an ImRoomManager listener and
 * registers its IMDispatcher before calling onMsgStart, and onCleared undoes both. Subclasses
 * reach the dispatcher through getMsgHandler.
 */
package com.pelnonor.baseswago.baseroom.viewmodel

import android.app.Application
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.util.BaseViewModel
import im.IMDispatcher

abstract class AbsMsgVm(application: Application) : BaseViewModel(application),
    RoomActiveListener {
    private val msgHandler = IMDispatcher()
    abstract fun onMsgStart()
    fun startMsg() {
        ImRoomManager.addListener(this)
        msgHandler.register()
        onMsgStart()
    }

    final override fun onPause2() {
    }

    final override fun onCleared() {
        super.onCleared()
        msgHandler.unregister()
        ImRoomManager.removeListener(this)
    }

    final override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    fun getMsgHandler() = msgHandler
}
