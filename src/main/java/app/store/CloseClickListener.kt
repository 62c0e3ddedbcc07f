package app.store

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Closes the dialog it belongs to.
 */
class CloseClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
