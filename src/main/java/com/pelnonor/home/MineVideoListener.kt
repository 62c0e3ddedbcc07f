/*
 * Receives a parsed SVGA animation and plays it on the avatar view in the given MineFragment's
 * binding; parse errors are ignored.
 */
package com.pelnonor.home

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MineVideoListener(private val fragment: MineFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        fragment.binding.avatarSvga.setImageDrawable(SVGADrawable(videoItem))
        fragment.binding.avatarSvga.startAnimation()
    }

    override fun onError() {

    }
}
