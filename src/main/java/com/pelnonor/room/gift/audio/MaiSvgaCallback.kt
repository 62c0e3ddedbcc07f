/*
 * Shows a parsed SVGA animation: once parsing completes, the result is wrapped in a drawable, set
 * on the given view and started, while parse errors are ignored.
 */
package com.pelnonor.room.gift.audio

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MaiSvgaCallback(private val svgaView: SVGAImageView) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.startAnimation()
    }

    override fun onError() {
        // 解析失败时不做处理
    }

}
