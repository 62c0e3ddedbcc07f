/*
 * Suspends until the live-room API call for pkId in roomId returns.
 */
package com.pelnonor.room.pk

import app.api.ServiceHub

/**
 * 调用 ApiService.acceptPk.
 */
internal suspend fun joinPk(pkId: Int, roomId: String) {
    val api = ServiceHub.liveRoomApi
    api.acceptPk(pkId, roomId)
}
