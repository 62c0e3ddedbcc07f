/*
 * Checks LoginActivity's account login against the shared backend and the user agreement's web
 * page. logIn goes through the launcher as a new user, switches to the account form and submits
 * it; the tests then poll for the saved login, the home start or the server's error toast. The
 * agreement test also checks which links WebViewActivity keeps in the page and which it hands to
 * the browser.
 */
package com.pelnonor.login

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.gson.Gson
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.activity.WebViewActivity
import com.pelnonor.baseswago.model.LoginModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.HomeActivity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logging in with an account, and the agreement pages of the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    private fun logIn(account: String, secret: String) {
        val login = TestBackend.toLoginScreen()
        // The switch is clicked before the fields are filled, since account and password sit on
        // the other form.
        login.binding.tvSwitchLogin.performClick()
        login.binding.etAccount.setText(account)
        login.binding.etPassword.setText(secret)
        login.binding.btnLogin.performClick()
    }

    @Test
    fun accountLoginSavesTheLogin() {
        logIn("10001", "123456")
        // readString gives an empty string before a login is saved, so the wait ends once the
        // login JSON is written.
        assertTrue(TestBackend.await { SpUtil.readString("login_info")!!.isNotEmpty() })
        val saved = Gson().fromJson(SpUtil.readString("login_info"), LoginModel::class.java)
        assertEquals("10001", saved.user_account)
        assertTrue(saved.token.isNotEmpty())
        assertEquals(HomeActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
    }

    @Test
    fun wrongSecretShowsTheServersMessage() {
        logIn("10001", "wrong")
        // The toast shows the server's message text as it is.
        assertTrue(TestBackend.await { ShadowToast.getTextOfLatestToast() == "Account or password is wrong" })
        assertEquals("", SpUtil.readString("login_info"))
    }

    @Test
    fun userAgreementOpensInTheWebPage() {
        val login = TestBackend.toLoginScreen()
        // The screen takes input as soon as it is up: no loading circle stays over it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        login.binding.tvUserAgreement.performClick()
        val web: WebViewActivity = TestBackend.start(TestBackend.nextStarted()!!)
        // The WebView is taken as the last child of the content layout.
        val view = web.binding.contentLayout.getChildAt(web.binding.contentLayout.childCount - 1) as WebView
        // The agreement is on its own host, not under the backend's base URL.
        assertEquals("http://agreement.example/html/userAgreement.html", shadowOf(view).lastLoadedUrl)
        // The page's own host stays in the page; another host, which must not get the login token
        // in the user agent, opens in the browser.
        fun tap(link: String) = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(tap("http://agreement.example/html/privacy.html"))
        assertTrue(tap("https://elsewhere.example/"))
        val opened = shadowOf(web.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The outside link is handed on as an ACTION_VIEW intent carrying the link as its data.
        assertEquals("https://elsewhere.example/", opened.dataString)
    }
}
