/*
 * Message summary: content, time and user id, with the unread count as both a String and a Long.
 */
package com.pelnonor.baseswago.model.home

data class OfficialSumModel(
    val message_content: String,
    val unread_total: String,
    val message_time: String,
    val userId: String,
    val unreadTotal: Long
)
