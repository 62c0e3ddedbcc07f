/*
 * Badge that shows an anchor's level number over a background picked by level range. It uses the
 * same bands as the fans club badge but with host images; the binding is inflated once, in the
 * constructor.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewHostLevelBinding

/**
 * 主播大等级
 */
class PelnonorHostBigLevelView : FrameLayout {
    private var binding: ViewHostLevelBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        val view = LayoutInflater.from(context)
        binding = ViewHostLevelBinding.inflate(view, this, true)
    }


    fun setHostLevel(level: Int) {
        binding?.let { it ->
            if (level in 0..9) {
                // Both branches set the same text, so every level, negative ones included, is
                // shown as its plain number.
                it.tvLevel.text = level.toString()
            } else {
                it.tvLevel.text = level.toString()
            }
            // Ranges are tested top to bottom. Level 20 falls in 16..29, 98 is the last value
            // below the top band, and 99 or more uses else.
            when (level) {
                in 0..10 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_eight)
                }
                in 11..15 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_eighteen)
                }
                in 16..29 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_twenty_eight)
                }
                in 30..38 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_thirty_eight)
                }
                in 39..48 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_forty_eight)
                }
                in 49..55 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_fifty_eight)
                }
                in 56..65 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_sixty_eight)
                }
                in 66..76 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_seventy_eight)
                }
                in 77..88 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_eighty_eight)
                }
                in 89..98 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_ninety_eight)
                }
                else -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_host_one_hundred)
                }
            }
        }
    }
}
