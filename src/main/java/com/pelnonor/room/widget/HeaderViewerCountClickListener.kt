package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.room.ImRoomManager
import app.room.RoomInfo

class HeaderViewerCountClickListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        val roomInfo: RoomInfo? = ImRoomManager.roomInfo
        // With no room info the click is dropped; otherwise viewerCountListener receives the anchor id.
        if (roomInfo != null) {
            comHeaderView.viewerCountListener?.invoke(roomInfo.anchorId)
        }
    }
}
