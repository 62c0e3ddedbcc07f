/*
 * Holds both rooms, both users, timings, tokens and the id of a PK match; every property is
 * mutable and defaulted, so a no-argument instance works.
 */
package com.pelnonor.baseswago.model.live.pk

data class StartPKModel(
        var roomId: String = "",
        var userId: String = "0",
        var oppositeRoomId: String = "",
        var oppositeUserId: String = "0",
        var oppositeName: String = "",
        var oppositeAvatar: String = "",
        var pkResultTime: Int = 0,
        var pkEndTime: Int = 0,
        var sourceToken: String = "",
        var destToken: String = "",
        var pkId: String = "0"
)
