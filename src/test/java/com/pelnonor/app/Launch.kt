/*
 * Polls rather than waiting on callbacks. Both loops idle the main looper every 20 ms against one
 * 15-second deadline, and that deadline is shared by the permission wait and the next-screen wait,
 * so a slow permission step leaves less time for the second. If no activity is started in time,
 * the splash itself is reported and drawn.
 */
package com.pelnonor.app

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity from
 * the manifest as a new user would (allowing the permission it asks for), runs the main looper
 * until the next screen shows, prints it with its visible texts and saves target/screen.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun run() {
        // Read only for its side effect, before any activity is launched.
        TestBackend.backend
        run {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 15_000
            while (shadowOf(splash).lastRequestedPermission == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Answers every requested permission as granted in one call, with a result array as
            // long as the request; if nothing was asked before the deadline, this step is skipped.
            shadowOf(splash).lastRequestedPermission?.let {
                splash.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                    IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            var screen: Activity = splash
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity only records the intent and Robolectric does not run it, so
                // the target activity is loaded by class name and set up here.
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(next.component!!.className) as Class<Activity>
                    screen = Robolectric.buildActivity(cls, next).setup().get()
                    shadowOf(Looper.getMainLooper()).idle()
                    break
                }
                Thread.sleep(20)
            }
            println("Screen: " + screen.javaClass.name)
            texts(screen.window.decorView).forEach { println("  text: $it") }
            val root = screen.window.decorView
            // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid
            // out and reports a zero width or height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved " + png.absolutePath)
        }
    }

    /**
     * Walks shown views depth first. A TextView gives its text, or its hint when the text is
     * blank, so an empty password field yields its hint. Hidden subtrees give nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
