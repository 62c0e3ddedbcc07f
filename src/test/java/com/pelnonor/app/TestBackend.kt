package com.pelnonor.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.live.pk.PKListenerManager
import app.livemic.LianMaiManager
import app.network.RetrofitHolder
import app.room.ImRoomManager
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelnonor.baseswago.model.LoginModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.HomeActivity
import com.pelnonor.login.LoginActivity
import okhttp3.OkHttpClient
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One backend stand-in for the test run; the app's base URL setting points at it. */
object TestBackend {
    val backend: Backend by lazy {
        Backend.start(0).also { System.setProperty("pelnonor.api.url", it.baseUrl()) }
    }

    /** Each test starts with no saved login and ends once its requests have answered (the rule every test class uses). */
    fun session() = object : ExternalResource() {
        override fun before() {
            SpUtil.clearSp()
            UserInfo.clearUserInfo()
        }

        override fun after() {
            // The system destroys the screens at the end (Robolectric leaves that to the test): their listeners go.
            for (screen in started.asReversed().filter { !it.isDestroyed }) {
                InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
                shadowOf(Looper.getMainLooper()).idle()
            }
            started.clear()
            // What a destroyed screen leaves in the shared managers (a room view detaches only with a room to leave).
            PKListenerManager.listeners.clear()
            LianMaiManager.listeners.clear()
            ImRoomManager.clearListeners()
            ImRoomManager.clearRoomInfo()
            resetRouter()
        }
    }

    /**
     * Robolectric makes a new Application for each test in the same class loader, while ARouter
     * keeps the first one: let the next Application's onCreate initialise ARouter again.
     */
    fun resetRouter() {
        // Let this test's requests still under way answer here, not in the next test.
        settle(800)
        for (cls in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            cls.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /** Runs the main looper for the time, so that answers on their way are handled. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until cond holds or the time is up. */
    fun await(cond: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next activity started, with a component, within the time. */
    fun nextStarted(): Intent? {
        var next: Intent? = null
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
        return next
    }

    /** The screens this test started through start(). */
    private val started = mutableListOf<Activity>()

    /** Starts the activity an intent names, as the system would. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { started += it }
    }

    /** A new user's way in: the launcher with the media permission allowed, on to the login screen. */
    fun toLoginScreen(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        return start(nextStarted()!!)
    }

    /**
     * A logged-in user's way in: a saved login, then the launcher, on to the home screen. The splash
     * checks the login again once it has the base URL that the config gives; the way in ends with
     * that second home start and once the home screen's requests (the Mine tab's benefit bag among
     * them) have answered, so that none meets a later step of the test (a logout ends the session).
     */
    fun toHome(account: String = "10001"): HomeActivity {
        val saved = LoginModel().apply { token = backend.loginToken(account); user_account = account }
        SpUtil.putString("login_info", Gson().toJson(saved))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val home: HomeActivity = start(nextStarted()!!)
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(quiet())
        return home
    }

    /** Runs the main looper until the app has no API request under way, twice in a row (a handled answer may send the next). */
    fun quiet(): Boolean {
        val calls = (RetrofitHolder.retrofit.callFactory() as OkHttpClient).dispatcher
        var quietChecks = 0
        return await { if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) ++quietChecks >= 2 else { quietChecks = 0; false } }
    }
}
