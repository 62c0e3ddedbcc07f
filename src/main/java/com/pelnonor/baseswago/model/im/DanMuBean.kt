package com.pelnonor.baseswago.model.im

/**
 * 弹幕
 */
data class DanMuBean(
    val roomId: String,
    val senderId: String,
    val senderName: String,
    val senderAvatar: String,
    val senderLevel: Int,
    val content: String
)
