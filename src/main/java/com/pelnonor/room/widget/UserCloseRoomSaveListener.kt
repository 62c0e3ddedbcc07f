/*
 * Stores the closed room's id under three preference keys, then leaves the room through
 * ImRoomManager, so all three writes happen before leaving.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import app.room.ImRoomManager

class UserCloseRoomSaveListener(private val userShowAnchorCloseView: UserShowAnchorCloseView) : NoDoubleClickListener() {
    override fun onClick() {
        // getClosedRoom() is called once per key; a null room or null roomId stores "0" instead.
        SpUtil.putString("hotCloseRoomed", userShowAnchorCloseView.getClosedRoom()?.roomId ?: "0")
        SpUtil.putString("newCloseRoomed", userShowAnchorCloseView.getClosedRoom()?.roomId ?: "0")
        SpUtil.putString("followCloseRoomed", userShowAnchorCloseView.getClosedRoom()?.roomId ?: "0")
        ImRoomManager.leaveRoom()
    }
}
