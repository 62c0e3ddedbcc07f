/*
 * Callback that sets a nine-patch drawable as the text view's background, and a null drawable
 * leaves the current background in place.
 */
package com.pelnonor.room.adapter

import android.graphics.drawable.NinePatchDrawable
import android.widget.TextView

internal class NinePatchBackgroundSetter(private val textView: TextView) : Function1<NinePatchDrawable?, Unit> {
    override fun invoke(drawable: NinePatchDrawable?) {
        drawable?.let {
            textView.setBackground(drawable)
        }
    }
}
