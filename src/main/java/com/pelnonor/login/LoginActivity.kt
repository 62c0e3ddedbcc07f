/*
 * Login screen offering Facebook, Google and account sign-in. loadData wires every listener: the
 * social buttons first check that the app is installed, then request media-read permissions suited
 * to the SDK level and pass the outcome to a callback object. The Facebook token callback and the
 * Google activity result both end in LoginVm.loginWithThirdParty, which stores the session and
 * navigates on. onResume fetches the remote config whenever none is cached yet. The Facebook
 * helper is registered in loadData and unregistered in onDestroy, so the two calls must stay
 * paired.
 */
package com.pelnonor.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorShareUtils
import com.pelnonor.login.databinding.ActivityLoginBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.api.ServiceHub
import app.config.AppConfig
import im.ImCache
import signin.FacebookLoginHelper
import signin.FacebookTokenCallback
import signin.GoogleStorageCallback
import facebook.FacebookStorageCallback
import app.loginpermission.PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.common.api.ApiException
import loading.LoadingHelper
import com.permissionx.guolindev.PermissionX

@Route(path = "/login/LoginActivity")
class LoginActivity : BaseXActivity<ActivityLoginBinding>() {
    /**
     * False while the Facebook and Google buttons are showing, true while the account, password
     * and login views are showing; only tvSwitchLogin flips it.
     */
    private var accountMode = false
    /**
     * viewModels scopes LoginVm to this activity, so getLoginVm and every callback here share one
     * instance across configuration changes.
     */
    private val viewModel by viewModels<LoginVm>()

    private fun getLoginVm(): LoginVm {
        return viewModel
    }

    override fun bindListeners() {

    }

    override fun loadData() {
        // Empties the collection returned by ImCache.getSessions() each time the login screen
        // loads its data.
        ImCache.getSessions().clear()
        LoadingHelper.show(this)
        // Registered before any button can start a Facebook login; each token is forwarded with
        // the source "facebook", and the helper holds this callback until onDestroy.
        FacebookLoginHelper.register(object : FacebookTokenCallback {
            override fun onToken(token: String) {
                viewModel.loginWithThirdParty("facebook", token)
            }
        })
        binding.btnFacebook.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                if (PelnonorShareUtils.isInstall(this@LoginActivity, PelnonorShareUtils.FACEBOOK)) {
                    // Permission set by SDK level: 34 and above asks for READ_MEDIA_IMAGES plus
                    // READ_MEDIA_VISUAL_USER_SELECTED, 33 asks only for READ_MEDIA_IMAGES, and
                    // older versions ask for READ_EXTERNAL_STORAGE; for example, an API 33 device
                    // gets a single-permission request.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PermissionX.init(this@LoginActivity)
                            .permissions(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                            .request(FacebookStorageCallback(this@LoginActivity))
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        PermissionX.init(this@LoginActivity)
                            .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                            .request(FacebookStorageCallback(this@LoginActivity))
                    } else {
                        PermissionX.init(this@LoginActivity)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(FacebookStorageCallback(this@LoginActivity))
                    }
                } else {
                    // Without the Facebook app installed, no permission request is made and only
                    // the install_facebook message is shown.
                    Toast.makeText(
                        AppContext.getContext(),
                        AppContext.getContext().resources.getString(R.string.install_facebook),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        binding.btnGoogle.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                if (PelnonorShareUtils.isInstall(this@LoginActivity, PelnonorShareUtils.GOOGLE)) {
                    // Same SDK-level ladder as the Facebook button, but GoogleStorageCallback
                    // receives the result.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PermissionX.init(this@LoginActivity)
                            .permissions(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                            .request(GoogleStorageCallback(this@LoginActivity))
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        PermissionX.init(this@LoginActivity)
                            .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                            .request(GoogleStorageCallback(this@LoginActivity))
                    } else {
                        PermissionX.init(this@LoginActivity)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(GoogleStorageCallback(this@LoginActivity))
                    }

                } else {
                    Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT).show()
                }
            }
        })

        binding.tvUserAgreement.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Both legal pages open in the routed /base/WebViewActivity, with the page address
                // passed as the "url" extra.
                ARouter.getInstance().build("/base/WebViewActivity")
                    .withString("url", "http://agreement.example/html/userAgreement.html")
                    .navigation()
            }
        })

        binding.tvPrivacyPolicy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                ARouter.getInstance().build("/base/WebViewActivity")
                    .withString("url", "http://agreement.example/html/privacyPolicy.html")
                    .navigation()
            }
        })

        binding.tvSwitchLogin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The branch follows the mode currently on screen: account mode switches back to
                // the social buttons, and social mode reveals the account fields, with the label
                // always naming the other mode.
                if (accountMode) {
                    binding.etAccount.visibility = View.GONE
                    binding.etPassword.visibility = View.GONE
                    binding.btnLogin.visibility = View.GONE
                    binding.btnFacebook.visibility = View.VISIBLE
                    binding.btnGoogle.visibility = View.VISIBLE
                    binding.tvSwitchLogin.setText(
                        AppContext.getContext().getResources().getString(R.string.acccount_login)
                    )
                } else {
                    binding. btnLogin.setVisibility(View.VISIBLE)
                    binding.etAccount.setVisibility(View.VISIBLE)
                    binding.etPassword.setVisibility(View.VISIBLE)
                    binding.btnFacebook.setVisibility(View.GONE)
                    binding.btnGoogle.setVisibility(View.GONE)
                    binding.tvSwitchLogin.setText(
                        AppContext.getContext().getResources()
                            .getString(R.string.facebook_google_login)
                    )
                }

                // Flipped only after the views change, so the next tap tests the mode that is now
                // visible.
                accountMode = !accountMode

            }
        })

        binding.btnLogin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // No credentials are read here; the button only requests the same SDK-dependent
                // permissions and hands the result to PermissionCallback.
                if (Build.VERSION.SDK_INT>=34){
                    PermissionX.init(this@LoginActivity)
                        .permissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        )
                        .request(PermissionCallback(this@LoginActivity))
                }else if (Build.VERSION.SDK_INT>=33){
                    PermissionX.init(this@LoginActivity)
                        .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(PermissionCallback(this@LoginActivity))
                }else{
                    PermissionX.init(this@LoginActivity)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(PermissionCallback(this@LoginActivity))
                }
            }
        })
    }

    override fun setupContent() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent ends handling for every request code, so Facebook results without
        // data are not forwarded either.
        if (null == data) {
            return
        }
        // Request code 1234 is handled as the Google sign-in result, and every other code goes to
        // FacebookLoginHelper.
        if (requestCode == 1234) {
            val task = GoogleSignIn
                .getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException on failure instead of returning, which is what
                // routes errors to the catch block below.
                val account = task.getResult(
                    ApiException::class.java
                )
                if (null != account) {
                    val serverAuthCode = account.serverAuthCode
                    // Only an account that carries a server auth code leads to a login call, and
                    // that code is sent as the token with source "google"; a null account or code
                    // ends silently.
                    if (serverAuthCode != null) {
                        getLoginVm()
                            .loginWithThirdParty("google", serverAuthCode)
                    }
                }
            } catch (e: ApiException) {
                val statusCode: Int = e.statusCode
                // Status 16 shows the login_cancel text with the code appended, such as
                // "<login_cancel>-16", and 12500 shows login_fail the same way; any other status
                // shows nothing.
                if (statusCode == 16) {
                    Toast.makeText(
                        AppContext.getContext(),
                        AppContext.getContext().getString(R.string.login_cancel) + "-" +
                                e.statusCode,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (statusCode == 12500) {
                    Toast.makeText(
                        AppContext.getContext(),
                        AppContext.getContext().getString(R.string.login_fail) + "-" +
                                e.statusCode,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            FacebookLoginHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the token callback registered in loadData, so the helper no longer reaches this
        // activity's view model.
        FacebookLoginHelper.unregister()
    }

    override fun onResume() {
        super.onResume()

        val loginVm = getLoginVm()
        // Proactively fetch remote configModel
        if (SpUtil.readString("configModel").isNullOrEmpty()) {
            loginVm.requestData2 {
                requestData {
                    // A null config throws at !! before anything is stored, so the key stays empty
                    // and the next onResume tries again; the requestError block given here does
                    // nothing.
                    val config = ServiceHub.miscApi.getConfig()!!
                    // The whole config is saved as JSON under the same key checked above, then
                    // three of its fields are copied into AppConfig.
                    SpUtil.putString(
                        "configModel",
                        loginVm.gson.toJson(config)
                    )
                    AppConfig.setAgoraAppId(config.agoral_app_id)
                    AppConfig.setImAppId(config.im_app_id)
                    AppConfig.setCustomPath(config.special_zip_url)
                }
                requestError { }
            }
        }
    }

}
