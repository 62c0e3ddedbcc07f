package com.pelnonor.room.adapter

import com.opensource.svgaplayer.SVGAImageView
import u6.c_2
import u6.e_2
import u6.j_2

/**
 * SVGA回调适配器
 */
class SvgaCallbackAdapter internal constructor(private val svgaView: SVGAImageView) : e_2.d_2 {
     override fun b() {
        // 无需处理
    }

     /**
      * Every callback builds a fresh c_2 from the given item and replaces the view's drawable.
      */
     override fun a(videoItem: j_2) {
        // 创建Drawable并设置到SVGAImageView
        val drawable = c_2(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.n()
    }
}
