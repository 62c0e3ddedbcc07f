/*
 * Holds a receiver's voice_jifen points string for one seat index.
 */
package com.pelnonor.baseswago.model.live.audio

data class Jifen(
    val maiIndex: Int,
    val receiverId: String,
    val voice_jifen: String
)
