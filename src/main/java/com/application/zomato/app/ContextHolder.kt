/*
 * Tracks the resumed activity through lifecycle callbacks, held weakly so a finished activity can
 * still be collected. getCurrentContext falls back to the application context when no activity is
 * resumed or the reference was cleared.
 */
package com.application.zomato.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Holds the activity in front, registered by ZomatoApp; with none in front it gives the
 * application context.
 */
object ContextHolder : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun getCurrentContext(): Context? = current?.get() ?: ZomatoApp.instance?.applicationContext

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only if the paused activity is the one held. A late pause of an older activity,
        // arriving after a newer one resumed, therefore keeps the newer one.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
