/*
 * Keeps one app-wide list of live activities, fed by lifecycle callbacks once init registers the
 * instance with the Application. Created and resumed activities move to the end of the list and
 * destroyed ones leave it. The last entry is therefore the activity most recently created or
 * resumed, and both currentActivity and finishTopActivity act on it.
 */
package com.pelnonor.baseswago.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Tracks the started activities, the newest last.
 */
class ActivityManagerUtil private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = LinkedList<Activity>()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun currentActivity(): Activity? = activities.lastOrNull()

    fun finishTopActivity() {
        activities.lastOrNull()?.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing before adding keeps each activity in the list at most once. An activity resumed
        // after another one moves back to the end.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityManagerUtil()

        @JvmStatic
        fun get(): ActivityManagerUtil = instance
    }
}
