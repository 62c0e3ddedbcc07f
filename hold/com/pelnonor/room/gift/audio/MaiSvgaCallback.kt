package com.pelnonor.room.gift.audio

import com.opensource.svgaplayer.SVGAImageView
import u6.c_2
import u6.e_2
import u6.j_2

class MaiSvgaCallback(private val svgaView: SVGAImageView) : e_2.d_2 {

    override fun a(videoItem: j_2) {
        val drawable = c_2(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.n()
    }

    /**
     * On failure the view stays VISIBLE with whatever drawable it already held.
     */
    override fun b() {
        // 解析失败时不做处理
    }

}
