/*
 * Joins a room through the API chosen by room type and stores the returned model on the room info.
 * It then publishes any IM join data to the view model and reports success.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub
import app.room.RoomInfo
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.enum_.RoomType

internal suspend fun joinRoom(roomInfo: RoomInfo, password: String?, callback: (Boolean) -> Unit, vm: RoomVm) {
    val model = when (roomInfo.roomType) {
        RoomType.HOUSE.code -> ServiceHub.liveRoomApi.joinHouse(roomInfo.roomId)
        else -> ServiceHub.liveRoomApi.joinBroadcast(roomInfo.roomId, password)
    }
    (roomInfo as UserRoomModel).roomModel = model
    model!!.join_im_data?.let {
        vm.roomUserChange.value = it.data
    }
    callback(true)
}
