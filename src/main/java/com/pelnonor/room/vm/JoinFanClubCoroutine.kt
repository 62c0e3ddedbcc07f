/*
 * Joins the current room's fan club through the house or normal endpoint, then closes the loading
 * dialog, marks the cached room model as fans, and sets sizeData to 1 and flagData to true.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.ImRoomManager
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.enum_.RoomType

/**
 * 加入粉丝团协程
 */
internal suspend fun joinFanClubCoroutine(vm: RoomOtherVm) {
    val roomInfo = ImRoomManager.roomInfo ?: return
    val api = ServiceHub.liveRoomApi
    if (roomInfo.roomType == RoomType.HOUSE.code) api.joinHouseFansClub(roomInfo.roomId)
    else api.joinFansClub(roomInfo.roomId)
    // These steps run only after the join call returns; if it throws, none of them run.
    PelnonorLoading.cancelLoadingDialog()
    (roomInfo as UserRoomModel).roomModel?.is_fans = 1
    vm.sizeData.value = 1
    vm.flagData.value = true
}
