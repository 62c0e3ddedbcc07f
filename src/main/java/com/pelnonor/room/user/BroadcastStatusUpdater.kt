/*
 * Updates the moment at the activity's current position: marks it as broadcasting (status 1) and
 * copies the broadcast type and password status from the live data. It then calls selectPosition
 * on that same position so the activity reacts to the new values.
 */
package com.pelnonor.room.user

import com.pelnonor.baseswago.model.im.HouseOpenLiveData

class BroadcastStatusUpdater(private val activity: UserRoomActivity, private val liveData: HouseOpenLiveData):()-> Unit{

    override fun invoke() {
        activity.momentList?.get(
            activity.position
        )?.user_broadcast_status = 1
        activity.momentList?.get(
            activity.position
        )?.user_broadcast_type = liveData.userBroadcastType
        activity.momentList?.get(
            activity.position
        )?.broadcast_password_status = liveData.userBroadcastPasswordStatus
        activity.selectPosition(
            activity.position
        )
    }
}
