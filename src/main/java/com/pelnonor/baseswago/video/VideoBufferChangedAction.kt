/*
 * Buffering phases that VideoRenderView reports to its buffer listener.
 */
package com.pelnonor.baseswago.video

enum class VideoBufferChangedAction {
    BUFFERING_START,
    BUFFERING_END
}
