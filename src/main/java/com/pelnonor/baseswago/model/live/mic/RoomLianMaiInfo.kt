/*
 * Room lianmai state; lianMai, room_state and userLevel have no defaults, while user fields
 * default to "0" or empty text.
 */
package com.pelnonor.baseswago.model.live.mic

data class RoomLianMaiInfo(
    val lianMai: Int,
    val room_state: Int,
    val userId: String = "0",
    val userCode: String = "0",
    val nickName: String = "",
    val avatar: String = "",
    val userLevel:Int
)
