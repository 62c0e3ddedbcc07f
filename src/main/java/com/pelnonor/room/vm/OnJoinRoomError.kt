/*
 * Handles a failed join request by hiding the loading dialog first. A 601 calls the close callback
 * and a 545 passes a countdown. Other errors leave the IM room and report false.
 */
package com.pelnonor.room.vm

import android.widget.Toast
import app.network.ApiException
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.PelnonorLoading

internal class OnJoinRoomError(private val vm: RoomVm, private val callback: (Boolean) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        PelnonorLoading.cancelLoadingDialog()
        if (e is ApiException) {
            when (e.code) {
                601 -> {
                    vm.closeCallback?.invoke()
                }

                545 -> {
                    // The server message holds the countdown value: "30" gives 30L, and a null
                    // message gives 0.
                    vm.countdownCallback?.invoke((e.message ?: "0").toLong())
                }

                else -> {
                    Toast.makeText(AppContext.getContext(), e.message, Toast.LENGTH_SHORT).show()
                    ImRoomManager.leaveRoom()
                    callback(false)
                }
            }
        } else {
            ImRoomManager.leaveRoom()
            callback(false)
        }
    }

}
