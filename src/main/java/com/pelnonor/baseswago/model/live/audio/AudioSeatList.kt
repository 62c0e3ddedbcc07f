package com.pelnonor.baseswago.model.live.audio

/**
 *语聊模式时 list 会有 座位信息
 *
 */
data class AudioSeatList(
   val list : List<AudioSeatModel>?
)
