/*
 * Holds one CallbackManager between calls. register creates the manager and ties the login result
 * listener to it; login then starts the read-permission login. The hosting activity must pass its
 * activity results through onActivityResult so the manager can deliver them, and unregister
 * detaches the manager and drops it. Results that arrive while nothing is registered are ignored,
 * because the stored manager is null.
 */
package signin

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Facebook login for the login screen: starts it and hands the token to the registered callback.
 */
object FacebookLoginHelper {
    private var callbackManager: CallbackManager? = null

    fun register(callback: FacebookTokenCallback) {
        val manager = CallbackManager.Factory.create()
        callbackManager = manager
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                callback.onToken(result.accessToken.token)
            }

            // A cancelled login is silent: no token is passed on and no toast is shown.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                Toast.makeText(com.pelnonor.baseswago.util.AppContext.getContext(), error.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun login(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun unregister() {
        callbackManager?.let { LoginManager.getInstance().unregisterCallback(it) }
        callbackManager = null
    }
}
