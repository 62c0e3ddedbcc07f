/*
 * Observer that chooses its action by kind: 0 treats target as a ReportDialog and dismisses it,
 * and any other kind casts target to a one-argument function and calls it with the value.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import com.pelnonor.baseswago.dialog.ReportDialog

class ReportDismissObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as ReportDialog).dismissAllowingStateLoss()
            else -> (target as (Any?) -> Unit)(value)
        }
    }
}
