/*
 * Scaling modes for VideoRenderView's surface inside its frame.
 */
package com.pelnonor.baseswago.video

enum class VideoOrientation {
    ADAPTIVE
}
