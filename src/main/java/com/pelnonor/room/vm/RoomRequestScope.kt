/*
 * Request-scope block that runs joinRoom with the given room, input text, result callback and view
 * model, and sends any failure to a JoinRoomErrorHandler built from the same arguments.
 */
package com.pelnonor.room.vm

import app.room.RoomInfo
import com.pelnonor.baseswago.util.BaseViewModel

/**
 * 请求作用域
 */
internal class RoomRequestScope(
    private val roomInfo: RoomInfo,
    private val inputText: String?,
    private val onResult: (Boolean) -> Unit,
    private val viewModel: RoomVm
) : (BaseViewModel.CoroutineScopeX) -> Unit {
    override fun invoke(p1: BaseViewModel.CoroutineScopeX) {
        p1.requestData { joinRoom(roomInfo, inputText, onResult, viewModel) }
        p1.requestError(JoinRoomErrorHandler(roomInfo, inputText, onResult, viewModel))
    }
}
