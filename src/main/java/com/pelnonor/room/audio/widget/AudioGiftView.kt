/*
 * Compound view that shows a gift icon loaded by ImageLoader beside a count built from image
 * resources: an "x" image followed by one digit image per character of giftNum.
 * AudioContainGiftView reuses instances, calling clearImages to empty the count row and showGift
 * to fill it again.
 */
package com.pelnonor.room.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewAudioGiftBinding
import imageloader.ImageLoader

class AudioGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val imageViews = ArrayList<ImageView>()
    private var binding: ViewAudioGiftBinding? = null

    init {
        binding = ViewAudioGiftBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Empties only the count row; the icon keeps its last image until the next showGift.
     */
    fun clearImages() {
        this.binding?.ll?.removeAllViews()
    }

    fun showGift(imageUrl: String, giftNum: String) {
        if (this.binding == null) {
            return
        }
        val binding = this.binding
        ImageLoader.loadImage(
            binding!!.ivGiftIcon,
            context,
            imageUrl
        )
        // One view for the "x" plus one per character: giftNum "12" gives three views (x, one,
        // two), and an empty string gives only the x.
        val length = giftNum.length + 1
        binding.ll.removeAllViews()
        imageViews.clear()
        for (i in 0 until length) {
            val imageView = ImageView(context)
            imageViews.add(imageView)
        }
        imageViews[0].setImageResource(R.mipmap.audio_icon_x)
        binding.ll.addView(imageViews[0])
        var i2 = 0
        // i2 is incremented before use, so the digits fill indices 1 to length-1 after the x at
        // index 0. A character outside 0–9 matches no branch and adds a view with no image.
        for (c in giftNum.toCharArray()) {
            i2++
            when (c) {
                '0' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_zero)
                '1' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_one)
                '2' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_two)
                '3' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_three)
                '4' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_four)
                '5' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_five)
                '6' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_six)
                '7' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_seven)
                '8' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_eight)
                '9' -> imageViews[i2].setImageResource(R.mipmap.audio_icon_nine)
            }
            binding.ll.addView(imageViews[i2])
        }
    }
}
