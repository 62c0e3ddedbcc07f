package loading

import androidx.lifecycle.ViewModelProvider
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.login.LoginActivity
import com.pelnonor.login.LoginVm

/**
 * The login screen's loading circle: while the screen opens, and during the account login once the permission request
 * has been answered.
 */
object LoadingHelper {
    /** Shows the loading circle while the login screen opens; it goes once the screen is up, so the screen takes input at once. */
    fun show(activity: LoginActivity) {
        PelnonorLoading.showLoadingDialog(activity)
        activity.window.decorView.post { PelnonorLoading.cancelLoadingDialog() }
    }


    fun afterPermissionResult(activity: LoginActivity) {
        PelnonorLoading.showLoadingDialog(activity)
        ViewModelProvider(activity)[LoginVm::class.java].loginWithAccount(
            activity.binding.etAccount.text.toString(),
            activity.binding.etPassword.text.toString()
        )
    }
}
