package signin

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.permissionx.guolindev.callback.RequestCallback
import com.pelnonor.login.LoginActivity
import com.pelnonor.login.R

/**
 * After the storage permission answer on the login screen, opens Google sign-in; its result comes
 * back to LoginActivity with request code 1234.
 */
class GoogleStorageCallback(private val activity: LoginActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(activity.getString(R.string.google_server_client_id))
            .build()
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, 1234)
    }
}
