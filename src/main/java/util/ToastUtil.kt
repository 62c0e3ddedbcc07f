/*
 * Looks the text up in the given Resources rather than the context's own, then shows it for the
 * given duration; a null context shows nothing.
 */
package util

import android.content.Context
import android.content.res.Resources
import android.widget.Toast

/**
 * Shows a string resource as a toast.
 */
object ToastUtil {
    @JvmStatic
    fun show(resources: Resources, resId: Int, context: Context?, duration: Int) {
        if (context == null) return
        Toast.makeText(context, resources.getString(resId), duration).show()
    }
}
