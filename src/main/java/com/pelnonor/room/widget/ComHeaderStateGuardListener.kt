package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.room.ImRoomManager

class ComHeaderStateGuardListener(private val comHeaderView: ComHeaderView) : NoDoubleClickListener() {
    override fun onClick() {
        // Clicks reach noticeAction only while getMode() returns 0; otherwise they are ignored.
        if (ImRoomManager.mode == 0) {
            comHeaderView.noticeAction?.invoke()
        }
    }
}
