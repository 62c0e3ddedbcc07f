/*
 * Keyboard calls go through the InputMethodManager of the app context. Height reporting uses a
 * global layout listener on the window's decor view: on each layout it measures how much of the
 * decor view the visible frame leaves out, and it reports only changes. The listener is kept as a
 * tag on the decor view, so each window holds at most one and unregister can find it.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers: show or hide it, and report its height while it changes.
 */
object KeyboardUtils {

    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private fun inputMethodManager(): InputMethodManager =
        AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showSoftInput() {
        // This toggles rather than shows, so if the keyboard is already up the call may hide it.
        // The API is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    @JvmStatic
    fun showSoftInput(view: View) {
        view.requestFocus()
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInputByToggle(activity: android.app.Activity) {
        // With no focused view, nothing is hidden.
        activity.currentFocus?.let { hideSoftInput(it) }
    }

    /** The keyboard height is the part of the window's decor view that its visible frame leaves out. */
    @JvmStatic
    fun registerSoftInputChangedListener(window: Window, listener: OnSoftInputChangedListener) {
        val decorView = window.decorView
        // Drops any listener from an earlier call, so two listeners never report for the same
        // window.
        unregisterSoftInputChangedListener(window)
        var lastHeight = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            decorView.getWindowVisibleDisplayFrame(frame)
            // Example: a root height of 2000 with a visible frame bottom of 1200 gives 800. A
            // negative result is clamped to 0.
            val height = (decorView.rootView.height - frame.bottom).coerceAtLeast(0)
            // Layout passes are frequent, so only a change in height calls the listener. Since
            // lastHeight starts at 0, the first report comes when the keyboard first opens.
            if (height != lastHeight) {
                lastHeight = height
                listener.onSoftInputChanged(height)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        decorView.setTag(TAG_LISTENER, layoutListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
        val decorView = window.decorView
        val layoutListener = decorView.getTag(TAG_LISTENER) as? ViewTreeObserver.OnGlobalLayoutListener ?: return
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        decorView.setTag(TAG_LISTENER, null)
    }

    /**
     * The tag key shared by register and unregister.
     */
    private const val TAG_LISTENER = -8
}
