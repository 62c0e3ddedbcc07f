/*
 * Text view that draws its text in the bold.otf font from the app assets. The font is loaded
 * through the app-wide context, except in the layout editor, where the default font stays.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelnonor.baseswago.util.AppContext

/**
 *Des:加粗的字体
 */
class BoldTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, 0) {
        if (!isInEditMode()) {
            val tf = Typeface.createFromAsset(AppContext.getContext().getAssets(), "bold.otf")
            setTypeface(tf)
        }
    }

}
