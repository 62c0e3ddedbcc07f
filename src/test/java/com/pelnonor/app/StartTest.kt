/*
 * Each test launches SplashActivity from the manifest's launcher intent and polls the main looper
 * until the next activity is started, then checks where the app went and which backend paths it
 * requested. served records how many requests existed at launch, so requests() sees only those
 * made since. Robolectric records started activities without running them, so a test that needs
 * the next screen builds it from the recorded intent.
 */
package com.pelnonor.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.gson.Gson
import com.pelnonor.baseswago.model.LoginModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.HomeActivity
import com.pelnonor.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the launcher to the login screen, or on with a saved login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = TestBackend.backend
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Three tests grant these before launch; the refusal test leaves them out so the splash asks
     * for them and can be refused.
     */
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )

    @get:Rule
    val session = TestBackend.session()

    private var served = 0

    /** The paths the backend stand-in served since the last launch. */
    private fun requests() = backend.requests().drop(served)

    private fun launch(): Activity {
        served = backend.requests().size
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val component = intent.component!!.className
        assertEquals(SplashActivity::class.java.name, component)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until an activity is started or the time is up. */
    private fun nextStarted(): Intent? {
        // Polls every 20 ms for up to 10 seconds and returns the first started intent. On time-out
        // it returns null, which the callers' !! turns into a test failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun withoutSavedLoginEndsOnLoginScreen() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        launch()
        val next = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(requests().contains("/v1/home/config"))
        // Setting up the login screen from the recorded intent lets the test check that the
        // Facebook button is actually shown, not just present in the layout.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(login.findViewById<android.view.View>(com.pelnonor.login.R.id.btnFacebook).isShown)
    }

    @Test
    fun anAnnouncedAdShowsWithItsCountdownAndSkipGoesOn() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        // The backend's own base URL is passed as the ad source; the finally block passes null
        // back so the ad setting does not reach later tests, even when an assertion fails.
        backend.advertise(backend.baseUrl())
        try {
            val splash = launch() as SplashActivity
            // The skip text must be shown and begin with "Skip ", the countdown label; the ad
            // image must have a drawable before the skip is clicked.
            assertTrue(TestBackend.await { splash.skipText?.isShown == true && splash.skipText?.text.toString().startsWith("Skip ") })
            assertTrue(splash.findViewById<android.widget.ImageView>(R.id.ivAdImage).drawable != null)
            splash.skipText!!.performClick()
            assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        } finally {
            backend.advertise(null)
        }
    }

    @Test
    fun withSavedLoginAsksImSignAndOpensHome() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        // A saved login with a token from the backend for account 10001 but no user_sig; the loop
        // below waits until the app writes one back.
        val saved = LoginModel().apply { token = backend.loginToken("10001"); user_account = "10001" }
        SpUtil.putString("login_info", Gson().toJson(saved))
        launch()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the stored JSON to gain user_sig after the app asks /v1/user/get/im/sign; the
        // saved token must survive that rewrite unchanged.
        while (SpUtil.readString("login_info")!!.contains("user_sig").not() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(requests().contains("/v1/user/get/im/sign"))
        val stored = Gson().fromJson(SpUtil.readString("login_info"), LoginModel::class.java)
        assertEquals(saved.token, stored.token)
        assertTrue(stored.user_sig.isNotEmpty())
        assertEquals(HomeActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
    }

    @Test
    fun refusedStoragePermissionToastsAndShowsLogin() {
        val splash = launch()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).lastRequestedPermission == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = shadowOf(splash).lastRequestedPermission
        // Answers the request with PERMISSION_DENIED for each permission, in the same array form
        // the system uses to report a refusal.
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        val next = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The latest toast must begin with the storage permission text, and the splash must be
        // finishing once the login screen has been started.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.permission_connect_storage)))
        assertTrue(splash.isFinishing)
    }
}
