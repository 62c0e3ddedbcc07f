package com.pelnonor.room.adapter

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA回调适配器
 */
class SvgaCallbackAdapter internal constructor(private val svgaView: SVGAImageView) : SVGAParser.ParseCompletion {
     override fun onError() {
        // 无需处理
    }

     /**
      * Every callback builds a fresh SVGADrawable from the given item and replaces the view's drawable.
      */
     override fun onComplete(videoItem: SVGAVideoEntity) {
        // 创建Drawable并设置到SVGAImageView
        val drawable = SVGADrawable(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.startAnimation()
    }
}
