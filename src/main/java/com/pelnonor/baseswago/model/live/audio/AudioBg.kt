/*
 * An audio broadcast background entry, pairing an integer id with its image URL.
 */
package com.pelnonor.baseswago.model.live.audio

data class AudioBg( val id :Int , val broadcast_bg_url : String)
