/*
 * Fetches the seat list for a room and index and publishes it to RoomVm, or null when the response
 * is null.
 */
package com.pelnonor.room.vm

import app.api.ServiceHub

/**
 * 加载座位列表
 */
internal suspend fun fetchSeatListCoroutine(
    roomId: String,
    index: Int,
    viewModel: RoomVm
) {
    viewModel.audioSeats.value = ServiceHub.liveRoomApi.getYuyingPositionList(roomId, index)?.list
}
