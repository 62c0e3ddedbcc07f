/*
 * Draws a level badge. setLevel writes the level number into tvLevel and picks the background of
 * ivBg from a fixed table of level bands. The work runs only when the binding inflated in init is
 * present.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewPelnonorLevelBinding

class PelnonorLevelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: ViewPelnonorLevelBinding? = null

    init {
        binding = ViewPelnonorLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLevel(level: Int) {
        binding?.apply {
            // Levels 0 to 9 get a leading zero so they show two characters: 7 becomes "07". Levels
            // 12 and 100 show unchanged, and a negative level such as -3 shows as "-3".
            if (level in 0..9) {
                tvLevel.text = "0$level"
            } else {
                tvLevel.text = "$level"
            }
            // The bands are tested in order, so 10 falls in the first band and 11 in the second.
            // Any level above 98, and any negative level, reaches else: for example, 150 and -1
            // both get level100.
            when (level) {
                in 0..10 -> {
                    ivBg.setBackgroundResource(R.mipmap.level10)
                }

                in 11..15 -> {
                    ivBg.setBackgroundResource(R.mipmap.level15)
                }

                in 16..29 -> {
                    ivBg.setBackgroundResource(R.mipmap.level29)
                }

                in 30..38 -> {
                    ivBg.setBackgroundResource(R.mipmap.level38)
                }

                in 39..48 -> {
                    ivBg.setBackgroundResource(R.mipmap.level48)
                }

                in 49..55 -> {
                    ivBg.setBackgroundResource(R.mipmap.level55)
                }

                in 56..65 -> {
                    ivBg.setBackgroundResource(R.mipmap.level65)
                }

                in 66..76 -> {
                    ivBg.setBackgroundResource(R.mipmap.level76)
                }

                in 77..88 -> {
                    ivBg.setBackgroundResource(R.mipmap.level88)
                }

                in 89..98 -> {
                    ivBg.setBackgroundResource(R.mipmap.level98)
                }

                else -> {
                    ivBg.setBackgroundResource(R.mipmap.level100)
                }
            }
        }
    }
}
