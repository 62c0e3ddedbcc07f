/*
 * Wraps a list of AudioBg background entries in one container object.
 */
package com.pelnonor.baseswago.model.live.audio

data class AudioBgModel(
   val list : List<AudioBg>
)
