/*
 * Ends the broadcast through the live room API under a loading dialog. The finally block dismisses
 * the dialog even if the call throws, and only a successful result reaches anchorClosed.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.AnchorClosedModel
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.PelnonorLoading

internal suspend fun anchorClosedCoroutine(vm: RoomVm) {
    val topCurrentActivity = ActivityManagerUtil.get().currentActivity()
    PelnonorLoading.showLoadingDialog(topCurrentActivity!!)
    val model: AnchorClosedModel? = try {
        ServiceHub.liveRoomApi.endBroadcast()
    } finally {
        PelnonorLoading.cancelLoadingDialog()
    }
    vm.anchorClosed.value = model
}
