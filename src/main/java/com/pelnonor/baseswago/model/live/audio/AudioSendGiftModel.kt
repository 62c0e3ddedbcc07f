/*
 * Holds one gift-send record as immutable values: gift details, sender, a list of Receiver
 * entries, room identifiers and ImData. Being a data class, it gets value-based equals, hashCode,
 * toString and copy, and has no logic of its own.
 */
package com.pelnonor.baseswago.model.live.audio

/**
 * No property is nullable or has a default, so every value must be given on construction. Some
 * count-like values, such as giftNum and userCoins, are String, while giftBatch and multiple are
 * Int.
 */
data class AudioSendGiftModel(
    val giftBatch: Int,
    val giftIcon: String,
    val giftNum: String,
    val giftType: Int,
    val group_id: String,
    val incomeCount: String,
    val isSvga: Int,
    val multiple: Int,
    val receivers: List<Receiver>,
    val roomId: String,
    val roomSessionId: String,
    val senderId: String,
    val senderName: String,
    val svgaUrl: String,
    val userCoins: String,
    val giftName: String,
    val giftArName: String,
    val giftIdName: String,
    val giftEnName: String,
    val giftId: String,
    val senderLevel: Int,
    val userWealthJingyanValue: String,
    val nextWealthNeedJingyan: String,
    val giftOneceNum: Int,
    val senderAvatar: String,
    val im_data: ImData,
    val isCombo: Int,
    val senderCode: String,
    val androidHeadSpecial: String
)
