/*
 * Converts between dp and pixels with the display density from AppContext, and returns the screen
 * size in pixels.
 */
package com.pelnonor.baseswago.util

object DpPxUtil {
    fun dip2px(f : Float): Int {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (0.5f + f * AppContext.getContext().resources.displayMetrics.density).toInt()
    }

    fun px2dip(f : Float): Int {
        return (0.5f + f / AppContext.getContext().resources.displayMetrics.density).toInt()
    }

    fun getScreenWidth(): Int {
        return AppContext.getContext().resources.displayMetrics?.widthPixels ?: 0
    }

    //获取到屏幕高度
    fun getScreenHeight(): Int {
        return AppContext.getContext().resources.displayMetrics?.heightPixels ?: 0
    }
}
