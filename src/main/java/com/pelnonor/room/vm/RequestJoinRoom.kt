/*
 * Sets up a join request in the given scope. The body runs enterRoomCoroutine, and failures go to
 * OnJoinRoomError with the same callback.
 */
package com.pelnonor.room.vm

import app.room.RoomInfo
import com.pelnonor.baseswago.util.BaseViewModel

internal class RequestJoinRoom(private val roomInfo: RoomInfo, private val callback: (Boolean) -> Unit, private val vm: RoomVm) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData { enterRoomCoroutine(roomInfo, callback) }
        scope.requestError(OnJoinRoomError(vm, callback))
    }
}
