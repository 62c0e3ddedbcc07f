/*
 * Sets the bottom margin of the dialog's content layout to the height of the soft keyboard each
 * time that height changes.
 */
package app.user.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.user.EditDialog

class SoftInputListener(private val dialog: EditDialog) : KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
            val params =
                dialog.binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = height
            // Setting the params again makes the view lay itself out with the new margin.
            dialog.binding.contentLayout.layoutParams = params
    }
}
