/*
 * Playback events that VideoRenderView reports to its play listener.
 */
package com.pelnonor.baseswago.video

enum class VideoPlayerAction {
    PLAYER_PREPARED,
    PLAYER_PLAYING,
    PLAYER_COMPLETED,
    PLAYER_ERROR
}
