package com.pelnonor.room.pk

import app.api.ServiceHub

/**
 * 调用 ApiService.requestPk, 然后将当前 pkState 写入 countLiveData 并自增 1.
 */
internal suspend fun PkVm.countPk(roomId: String) {
    val api = ServiceHub.liveRoomApi
    api.requestPk(roomId)
    // This is a post-increment, so countLiveData gets the old value. If pkState is 3, 3 is
    // published and pkState becomes 4. It only runs if requestPk succeeds.
    countLiveData.setValue(pkState++)
}
