package com.pelnonor.baseswago.model

/**
 * Red envelope in a room, from the envelope list and from IM messages 3 and 104.
 */
data class RedEnvelope(
    var id: String = "",
    var roomId: String = "",
    var senderName: String = "",
    var senderAvatar: String = "",
    var senderLevel: Int = 0,
    var anchorId: String = "",
    var anchorName: String = "",
    var anchorAvatar: String = "",
    var bigNotice: Int = 0,
    var coldTime: Int = 0,
    var receiveTime: Int = 0
)
