/*
 * Navigates through ARouter to the rank list route with the current room id as "roomId", passing
 * an empty string when ImRoomManager has no room info.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.alibaba.android.arouter.launcher.ARouter
import app.room.ImRoomManager

class RankListNavigationListener : NoDoubleClickListener() {
    override fun onClick() {
        ARouter.getInstance().build("/room/RankListActivity")
            .withString("roomId", ImRoomManager.roomInfo?.roomId ?: "")
            .navigation()
    }
}
