package app.ui.observers

import android.widget.Toast
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.util.AppContext
import app.permission.PermissionResultListener
import app.router.PageRouter

class PermissionCallback(val owner: PersonDataDFragment) : PermissionResultListener {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: MutableList<String?>,
        deniedList: MutableList<String?>
    ) {
        with(owner) {
            // When everything is granted, open the chat page with the owner's account, shown name
            // and specialUrl, then close the dialog.
            if (allGranted) {
                PageRouter.getInstance().build("/home/ChatDetailActivity")
                    .withString("account", account)
                    .withString("chatName", binding.name.text.toString())
                    .withString("headSpecial", specialUrl)
                    .navigation()
                // Allowing state loss keeps the dismiss from throwing after state is saved.
                dismissAllowingStateLoss()
            } else {
                // The denied list is appended in its toString form, e.g. "[a, b]".
                Toast.makeText(
                    AppContext.getContext(),
                    AppContext.getContext()
                        .getString(R.string.these_permissions_denied) + " " + deniedList,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
