/*
 * LiveData observer that dismisses the given dialog, allowing state loss, whenever any value
 * arrives; the value itself is ignored.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import com.pelnonor.baseswago.dialog.HandleDialogFragment

class DialogDismissObserver(private val dialog: HandleDialogFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        dialog.dismissAllowingStateLoss()
    }
}
