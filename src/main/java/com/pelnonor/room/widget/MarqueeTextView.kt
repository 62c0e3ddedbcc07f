/*
 * One-line text whose marquee runs while selected; startScroll and stopScroll only toggle
 * selection.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One-line text that scrolls without end while selected, focused or not. */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
    }

    /**
     * Always reporting focus lets the marquee run without real focus.
     */
    override fun isFocused(): Boolean = true

    fun startScroll() {
        isSelected = true
    }

    fun stopScroll() {
        isSelected = false
    }
}
