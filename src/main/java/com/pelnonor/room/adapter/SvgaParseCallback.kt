/*
 * Parse callback that wraps the decoded animation in a drawable, sets it on the given view and
 * starts playing it. A parse error leaves the view unchanged.
 */
package com.pelnonor.room.adapter

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCallback(private val svgaImageView: SVGAImageView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaImageView.setImageDrawable(drawable)
        svgaImageView.startAnimation()
    }

    override fun onError() {

    }
}
