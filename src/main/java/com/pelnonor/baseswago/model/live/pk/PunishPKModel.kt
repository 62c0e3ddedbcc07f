/*
 * Holds the outcome of a PK between two rooms: each side's user id, room id and result, the
 * opponent's name and avatar, two timing values and the PK id.
 */
package com.pelnonor.baseswago.model.live.pk

data class PunishPKModel(
    var userId: String = "0",
    var roomId: String = "",
    var roomResult: Int = 0,
    var oppositeUserId: String = "0",
    var oppositeRoomId: String = "",
    var oppositeRoomResult: Int = 0,

    var oppositeName: String = "",
    var oppositeAvatar: String = "",

    var pkResultTime: Int = 0,
    var pkEndTime: Int = 0,
    var pkId: String = "0"

)
