/*
 * Saves the user's broadcast gift-show setting, then posts the same status to giftCountData once
 * the call succeeds.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub

internal suspend fun setGiftShowCoroutine(status: Int, viewModel: RoomOtherVm) {
    ServiceHub.liveRoomApi.setUserBroadcastGiftShow(status)
    viewModel.giftCountData.value = status
}
