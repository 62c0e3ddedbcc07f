/*
 * Handles a PermissionX result for the login screen. owner is cast to LoginActivity, and
 * LoadingHelper.afterPermissionResult runs whether or not permissions were granted.
 */
package app.loginpermission

import android.widget.Toast
import com.pelnonor.login.LoginActivity
import com.pelnonor.login.R
import com.permissionx.guolindev.callback.RequestCallback
import loading.LoadingHelper

class PermissionCallback(val owner: Any) : RequestCallback {

    override fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>) {
        // Throws ClassCastException if owner is not a LoginActivity.
        val activity: LoginActivity = owner as LoginActivity
        if (allGranted) {
            //成功
            LoadingHelper.afterPermissionResult(activity)
        } else {
            //拒绝
            LoadingHelper.afterPermissionResult(activity)
            // Shows the denied permission list appended to a localized message.
            Toast.makeText(activity, activity.getString(R.string.these_permissions_denied) + denied, Toast.LENGTH_LONG).show()
        }
    }
}
