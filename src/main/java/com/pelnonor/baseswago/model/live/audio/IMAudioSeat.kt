/*
 * Describes one seat's lock and status flags, occupant details and points string, carried inside
 * IMAudioSeatUpdateModel as maiSeatInfo.
 */
package com.pelnonor.baseswago.model.live.audio

data class IMAudioSeat(
    val integration: String,//积分
    val lock: Int,
    val maiIndex: Int,
    val maiStatus: Int,
    val userAvatar: String,
    val userId: String,
    val userName: String,
    val voiceUserId: String,
    val head_special: String

)
