/*
 * Draws the indexes evenly spaced down the view and centered across it. A touch's y maps to the
 * index in the same slot: onLetterChange is called while the finger is down or moving, and onReset
 * on release or cancel.
 */
package com.pelnonor.lib_country_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A column of index letters; touching or dragging over it reports the letter under the finger.
 */
class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnLetterChangeListener {
        fun onLetterChange(s: String?)
        fun onReset()
    }

    /**
     * Starts as A to Z. The list is public and mutable, and addIndex inserts into it and redraws.
     */
    val indexes: MutableList<String> = ('A'..'Z').map { it.toString() }.toMutableList()

    private var listener: OnLetterChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#828C9D")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun addIndex(index: String, position: Int) {
        indexes.add(position, index)
        invalidate()
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexes.isEmpty()) return
        // Example: a height of 520 with 26 letters gives slots of 20. Letter i's baseline is 20i
        // plus half of (20 plus the text size), which roughly centers the text in its slot.
        val itemHeight = height.toFloat() / indexes.size
        for ((i, letter) in indexes.withIndex()) {
            canvas.drawText(letter, width / 2f, itemHeight * i + (itemHeight + paint.textSize) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (indexes.isNotEmpty() && height > 0) {
                    // Example: y of 130 in a height of 520 with 26 letters gives 6.5, so index 6,
                    // G. A drag above or below the view is clamped to the first or last index.
                    val i = (event.y / height * indexes.size).toInt().coerceIn(0, indexes.size - 1)
                    listener?.onLetterChange(indexes[i])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onReset()
        }
        // Always consumes the event, so the move and up events keep arriving.
        return true
    }
}
