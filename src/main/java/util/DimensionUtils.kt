package util

import android.content.Context
import com.pelnonor.baseswago.util.DpPxUtil

object DimensionUtils {
    /** The system status bar height in pixels; 0 where the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dp2px(dp: Float): Int = DpPxUtil.dip2px(dp)
}
