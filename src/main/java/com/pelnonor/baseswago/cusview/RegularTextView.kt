/*
 * Text view that draws its text in the regular.otf font from the app assets. The font file is read
 * again for each new view, and the layout editor keeps the default font.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelnonor.baseswago.util.AppContext

/**
 *Des:常规字体
 */
class RegularTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, 0) {
        if (!isInEditMode()) {
            val tf = Typeface.createFromAsset(AppContext.getContext().getAssets(), "regular.otf")
            setTypeface(tf)
        }
    }

}
