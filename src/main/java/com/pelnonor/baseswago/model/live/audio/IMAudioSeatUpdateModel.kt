package com.pelnonor.baseswago.model.live.audio

/**更新麦位-model */
data class IMAudioSeatUpdateModel(
    val roomId: String,  //房间号
    val roomSessionId: String,//直播id
    val maiSeatInfo: IMAudioSeat,
)
