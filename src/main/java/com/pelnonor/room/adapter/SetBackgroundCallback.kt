/*
 * Applies a loaded nine-patch drawable as the text view's background; a null result keeps the
 * current background.
 */
package com.pelnonor.room.adapter

import android.graphics.drawable.NinePatchDrawable
import android.widget.TextView

/**
 * Kotlin lambda 类：设置背景
 */
internal class SetBackgroundCallback(private val textView: TextView) : (NinePatchDrawable?) -> Unit {

    override fun invoke(npd: NinePatchDrawable?) {
        if (npd != null) {
            textView.background = npd
        }
    }
}
