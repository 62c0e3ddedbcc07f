/*
 * Click listener that dismisses the invite-binding dialog, allowing state loss; the clicked view
 * is not examined.
 */
package app.ui.listener

import android.view.View
import com.pelnonor.baseswago.dialog.InviteBindingDialog

class InviteBindingDismissListener(private val dialog: InviteBindingDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
