/*
 * Request-scope block that runs exitRoomCoroutine for the given room and installs
 * NoopErrorHandler, so failed leave requests are ignored.
 */
package com.pelnonor.room.vm

import app.room.RoomInfo
import com.pelnonor.baseswago.util.BaseViewModel

/**
 * 离开房间请求作用域
 */
internal class LeaveRoomRequestScope(private val roomInfo: RoomInfo) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(p1: BaseViewModel.CoroutineScopeX) {
        p1.requestData {
            exitRoomCoroutine(roomInfo)
        }
        p1.requestError(NoopErrorHandler)
    }
}
