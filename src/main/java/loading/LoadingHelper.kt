package loading

import androidx.lifecycle.ViewModelProvider
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.login.LoginActivity
import com.pelnonor.login.LoginVm

/**
 * The account login of the login screen, once the permission request has been answered.
 */
object LoadingHelper {
    fun afterPermissionResult(activity: LoginActivity) {
        PelnonorLoading.showLoadingDialog(activity)
        ViewModelProvider(activity)[LoginVm::class.java].loginWithAccount(
            activity.binding.etAccount.text.toString(),
            activity.binding.etPassword.text.toString()
        )
    }
}
