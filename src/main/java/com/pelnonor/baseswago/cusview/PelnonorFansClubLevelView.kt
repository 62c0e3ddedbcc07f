/*
 * Badge that shows a fans club level number over a background picked by level range. setFansLevel
 * writes the number and chooses one of eleven backgrounds; the binding is inflated once, in the
 * constructor.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewFansClubLevelBinding

class PelnonorFansClubLevelView : FrameLayout {
    private var binding: ViewFansClubLevelBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        val view = LayoutInflater.from(context)
        binding = ViewFansClubLevelBinding.inflate(view, this, true)
    }


    fun setFansLevel(level: Int) {
        binding?.let {
            // Both branches set the same text, so any level, negative ones included, shows as its
            // plain number.
            if (level in 0..9) {
                it.tvLevel.text = level.toString()
            } else {
                it.tvLevel.text = level.toString()
            }
            // Ranges are tested in order and do not overlap. Level 10 still uses the first
            // background, 11 to 15 the second, and 45 falls in 39..48. Anything 99 or above
            // reaches else.
            when (level) {
                in 0..10 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_eight)
                }
                in 11..15 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_eighteen)
                }
                in 16..29 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_twenty_eight)
                }
                in 30..38 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_thirty_eight)
                }
                in 39..48 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_forty_eight)
                }
                in 49..55 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_fifty_eight)
                }
                in 56..65 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_sixty_eight)
                }
                in 66..76 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_seventy_eight)
                }
                in 77..88 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_eighty_eight)
                }
                in 89..98 -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_ninety_eight)
                }
                else -> {
                    it.ivBg.setBackgroundResource(R.mipmap.bg_fans_club_one_hundred)
                }
            }
        }
    }
}
