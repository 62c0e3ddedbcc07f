/*
 * Receives the result of a permission request made for a PersonDataDFragment. When every
 * permission is granted, it routes to the chat detail screen and closes the fragment. Otherwise it
 * shows a long toast naming the denied permissions.
 */
package app.ui.observers

import android.widget.Toast
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.util.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.callback.RequestCallback

class PermissionCallback(val owner: PersonDataDFragment) : RequestCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        with(owner) {
            if (allGranted) {
                // The account, the name currently displayed and specialUrl are read from owner
                // when the result arrives and passed as route extras.
                ARouter.getInstance().build("/home/ChatDetailActivity")
                    .withString("account", account)
                    .withString("chatName", binding.name.text.toString())
                    .withString("headSpecial", specialUrl)
                    .navigation()
                dismissAllowingStateLoss()
            } else {
                // deniedList is joined in through List.toString, so the permissions appear
                // bracketed and comma-separated.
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
