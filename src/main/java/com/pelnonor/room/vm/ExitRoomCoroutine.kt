/*
 * Suspending call that tells the live room API the user is leaving the room, picking the house or
 * broadcast endpoint by room type.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.RoomInfo
import com.pelnonor.room.enum_.RoomType

/**
 * 离开房间协程
 */
internal suspend fun exitRoomCoroutine(roomInfo: RoomInfo) {
    val api = ServiceHub.liveRoomApi
    if (roomInfo.roomType == RoomType.HOUSE.code) {
        api.leaveHouse(roomInfo.roomId)
    } else {
        api.leaveBroadcast(roomInfo.roomId)
    }
}
