package facebook

import com.permissionx.guolindev.callback.RequestCallback
import com.pelnonor.login.LoginActivity
import signin.FacebookLoginHelper

/**
 * After the storage permission answer on the login screen, starts the Facebook login.
 */
class FacebookStorageCallback(private val activity: LoginActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        FacebookLoginHelper.login(activity)
    }
}
