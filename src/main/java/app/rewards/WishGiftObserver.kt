/*
 * With kind 0, invokes target as a callback with the new value. With any other kind, target must
 * be a SetWishGiftsDialog: it shows a short success toast and closes the dialog.
 */
package app.rewards

import androidx.lifecycle.Observer
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.wishgift.SetWishGiftsDialog
import android.widget.Toast

class WishGiftObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(t)
            else -> with(target as SetWishGiftsDialog) {
                Toast.makeText(
                    AppContext.getContext(),
                    AppContext.getContext().resources.getString(R.string.set_success),
                    Toast.LENGTH_SHORT
                ).show()
                // Allowing state loss lets the dismiss go through even after the dialog's state
                // was saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
