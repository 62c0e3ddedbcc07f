package com.pelnonor.baseswago

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Shows a parsed SVGA animation in the fragment's avatar view and starts playback. Parse errors
 * are ignored, leaving the view unchanged.
 */
class VideoItemListener(private val fragment: PersonDataDFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        fragment.binding.avatarSvga.setImageDrawable(drawable)
        fragment.binding.avatarSvga.startAnimation()

    }

    override fun onError() {
    }
}
