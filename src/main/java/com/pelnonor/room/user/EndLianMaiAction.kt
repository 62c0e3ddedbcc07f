/*
 * Hides the activity's link-mic view, then leaves the current room through ImRoomManager.
 */
package com.pelnonor.room.user

import app.room.ImRoomManager

class EndLianMaiAction(private val  activity: UserRoomActivity):()->Unit{

    override fun invoke() {
        activity.lianMaiView?.hideLinkMic(false)
        ImRoomManager.leaveRoom()
    }
}
