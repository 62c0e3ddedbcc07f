/*
 * Draws a larger level badge. setLevel writes the level as plain text into levelText and sets the
 * background of backgroundImage from the same level bands that PelnonorLevelView uses, but with
 * its own images. Nothing runs until the binding from init is present.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewUserLevelBinding

class PelnonorUserBigLevelView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Set once in init, and setLevel does nothing while it is null.
     */
    private var binding: ViewUserLevelBinding? = null

    init {
        binding = ViewUserLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLevel(level: Int) {
        binding?.apply {
            // The level is shown without padding in every case, so 7 shows as "7" and 42 as "42".
            // This differs from the zero-padded text of PelnonorLevelView.
            if (level in 0..9) {
                levelText.setText("${level}")
            } else {
                levelText.setText("${level}")
            }
            // The bands are checked from top to bottom, so 10 still gets the first image and 98
            // the 89..98 one. Levels above 98, and negative levels, fall to else: for example, 99
            // and -5 both get bg_user_one_hundred.
            when (level) {
                in 0..10 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_eight)
                }

                in 11..15 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_seventeen)
                }

                in 16..29 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_twenty_seven)
                }

                in 30..38 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_thirty_seven)
                }

                in 39..48 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_forty_seven)
                }

                in 49..55 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_fifty_seven)
                }

                in 56..65 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_sixty_seven)
                }

                in 66..76 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_seventy_seven)
                }

                in 77..88 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_eighty_seven)
                }

                in 89..98 -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_ninety_seven)
                }

                else -> {
                    backgroundImage.setBackgroundResource(R.mipmap.bg_user_one_hundred)
                }
            }
        }
    }
}
