package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import l.a_2
import app.room.ImRoomManager

class RankListNavigationListener : NoDoubleClickListener() {
    override fun onClick() {
        // An empty roomId is passed when room info is null; navigation still happens.
        a_2.c().a("/room/RankListActivity")
            .withString("roomId", ImRoomManager.instance.getRoomInfo()?.getRoomId() ?: "")
            .navigation()
    }
}
