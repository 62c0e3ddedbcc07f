/*
 * Starts a broadcast for the given room under a loading dialog, stores the returned model on the
 * room, reports true to onDone, and only then dismisses the dialog.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.RoomInfo
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.bean.UserRoomModel

internal suspend fun enterRoomCoroutine(room:RoomInfo,onDone:(Boolean)->Unit) {
    val topCurrentActivity = ActivityManagerUtil.get().currentActivity()
    PelnonorLoading.showLoadingDialog(topCurrentActivity!!)

    room as UserRoomModel
    room.roomModel= ServiceHub.liveRoomApi.startBroadcast(room.roomTypeEnum.code, room.selectedBgUrl, room.passwordStatus, room.password)
    onDone(true)
    PelnonorLoading.cancelLoadingDialog()
}
