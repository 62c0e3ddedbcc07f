/*
 * An RtlViewPager that ignores swipes until swipeEnabled is true. While it is false, touch events
 * are neither intercepted nor consumed, so they go to other views.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.duolingo.open.rtlviewpager.RtlViewPager

class ChoiceViewPager(
    context: Context,
    attrs: AttributeSet?
) : RtlViewPager(context, attrs) {

    var swipeEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return swipeEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return swipeEnabled && super.onTouchEvent(ev)
    }
}
