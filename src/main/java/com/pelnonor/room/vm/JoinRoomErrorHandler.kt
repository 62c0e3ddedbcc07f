/*
 * Handles a failed room join by its server code. A 504 marks the room as closed under three saved
 * keys, shows the message, and either leaves the IM room or publishes a closed-room notice. Other
 * failures leave the IM room and report false to the callback, most with a toast.
 */
package com.pelnonor.room.vm

import android.widget.Toast
import app.network.ApiException
import app.room.ImRoomManager
import app.room.RoomInfo
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.room.bean.UserRoomModel

internal class JoinRoomErrorHandler(
    private val roomInfo: RoomInfo,
    private val password: String?,
    private val callback: (Boolean) -> Unit,
    private val vm: RoomVm,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        if (exception is ApiException) {
            when (exception.code) {
                504 -> {
                    // Unlike every other branch, the 504 path never calls callback.
                    SpUtil.putString("hotCloseRoomed", roomInfo.roomId)
                    SpUtil.putString("newCloseRoomed", roomInfo.roomId)
                    SpUtil.putString("followCloseRoomed", roomInfo.roomId)
                    Toast.makeText(AppContext.getContext(), exception.message, Toast.LENGTH_SHORT).show()
                    // With no current IM room it only leaves. With a UserRoomModel, the notice
                    // takes that room's moment user name, avatar and account, each null when
                    // momentModel is null. Other room types get no notice.
                    if (ImRoomManager.roomInfo == null) {
                        ImRoomManager.leaveRoom()
                    } else {
                        ImRoomManager.roomInfo?.let { room ->
                            when (room) {
                                is UserRoomModel -> {
                                    vm.anchorRoomClosed.value = AnchorRoomClosedBean().apply {
                                        senderName = room.momentModel?.user_name
                                        userAvatar = room.momentModel?.user_head_img_url
                                        userCode = room.momentModel?.user_account
                                    }
                                }
                            }
                        }
                    }
                }

                // Both branches leave the IM room and report false, so only the toast differs.
                602 -> {
                    // No message is shown when no password was entered
                    if (password.isNullOrEmpty()) {
                        ImRoomManager.leaveRoom()
                        callback(false)
                    } else {
                        Toast.makeText(AppContext.getContext(), exception.message, Toast.LENGTH_SHORT).show()
                        ImRoomManager.leaveRoom()
                        callback(false)
                    }
                }

                else -> {
                    Toast.makeText(AppContext.getContext(), exception.message, Toast.LENGTH_SHORT).show()
                    ImRoomManager.leaveRoom()
                    callback(false)
                }
            }
        } else {
            // Non-API failures report false before leaving, the reverse of the order used above.
            callback(false)
            ImRoomManager.leaveRoom()
            Toast.makeText(AppContext.getContext(), exception.message, Toast.LENGTH_SHORT).show()
        }
    }
}
