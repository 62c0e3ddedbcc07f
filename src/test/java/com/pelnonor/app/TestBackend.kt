package com.pelnonor.app

import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter

/** One backend stand-in for the test run; the app's base URL setting points at it. */
object TestBackend {
    val backend: Backend by lazy {
        Backend.start(0).also { System.setProperty("pelnonor.api.url", it.baseUrl()) }
    }

    /**
     * Robolectric makes a new Application for each test in the same class loader, while ARouter
     * keeps the first one: let the next Application's onCreate initialise ARouter again.
     */
    fun resetRouter() {
        for (cls in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            cls.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
