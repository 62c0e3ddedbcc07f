package com.pelnonor.baseswago.model

import im.ChatMessage

/**
 * Red envelope in a room, from the envelope list and from IM messages 3 and 104.
 */
data class RedEnvelope(
    var id: String = "",
    var roomId: String = "",
    @get:JvmName("senderName") var senderName: String = "",
    var senderAvatar: String = "",
    var senderLevel: Int = 0,
    var anchorId: String = "",
    var anchorName: String = "",
    var anchorAvatar: String = "",
    var bigNotice: Int = 0,
    var coldTime: Int = 0,
    var receiveTime: Int = 0
) : ChatMessage {
    // A chat line of its own kind: the room chat list draws no text for it.
    override fun getMsgType(): Int = 0
    override fun getSenderId(): String? = null
    override fun getUserLevel(): Int = senderLevel
    override fun getSenderName(): String? = senderName
    override fun getMsgContent(): String? = null
    override fun getIsBenefit(): Int = 0
    override fun getIsPrettyId(): Boolean = false
}
