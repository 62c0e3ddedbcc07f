package com.pelnonor.room.pk

import app.api.ServiceHub

/**
 * 调用 ApiService.cancelPk, 并将 PkVm.progressLiveData 设为 0.
 */
internal suspend fun PkVm.resetPk() {
    val api = ServiceHub.liveRoomApi
    api.cancelPk()
    // This runs only after cancelPk returns, so a thrown error leaves progress unchanged.
    progressLiveData.setValue(0)
}
