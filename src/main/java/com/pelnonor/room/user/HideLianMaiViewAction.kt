/*
 * Hides the activity's link-mic view, if present, without leaving the room.
 */
package com.pelnonor.room.user

class HideLianMaiViewAction(private val  activity: UserRoomActivity):()->Unit{

    override fun invoke() {
        activity.lianMaiView?.hideLinkMic(false)
    }
}
