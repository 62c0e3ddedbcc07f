/*
 * Click listener that holds a CloseLiveDialog, but its onClick does nothing.
 */
package app.ui.listener

import android.view.View
import com.pelnonor.baseswago.dialog.CloseLiveDialog

class CloseLiveClickListener(private val dialog: CloseLiveDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Clicks are ignored.
    }
}
