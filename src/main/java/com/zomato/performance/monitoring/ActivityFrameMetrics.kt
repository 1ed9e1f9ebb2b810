/*
 * Tracks frame jank per activity instance for activities whose class is annotated
 * @JankReporting(reportJank = true). A JankTracker is created on the first qualifying resume and
 * stored in activeTrackers, then enabled on each resume and disabled on each pause. On destroy its
 * counts go through the tracker's listener to recordJankReport, which builds an AppPerfMetric and
 * hands it to Jumbo, and the entry is removed.
 */
package com.zomato.performance.monitoring

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppPerfMetric

/**
 * metricType and appVersion are set on the metric only when non-null; jankEnabled is passed
 * through unchanged.
 */
class ActivityFrameMetrics(private val metricType: String? = null, private val appVersion: String? = null, private val jankEnabled: Boolean? = null) : Application.ActivityLifecycleCallbacks {

    private val activeTrackers = hashMapOf<String, JankTracker>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // If the Activity class is annotated @JankReporting, get the jank tracker that
        // was registered to it and restart it, or create one.
        val annotation = activity::class.java.annotations
            .firstOrNull { it is JankReporting } as? JankReporting
        // A missing annotation or reportJank = false means no tracker is ever created for the
        // activity.
        if (annotation?.reportJank == true) {
            // Trackers are keyed per activity instance, so instances of the same class keep
            // separate entries.
            val key = trackerKey(activity)
            if (activeTrackers.containsKey(key)) {
                // Re-activate jank tracking.
                val tracker = activeTrackers[key]
                val jankStats = tracker?.jankStats
                jankStats?.let {
                    jankStats.isTrackingEnabled = true
                }
            } else {
                // Reports go to recordJankReport under this activity's class name.
                val page = activity.javaClass.simpleName
                // The listener receives (reason, frameCount, jankCount), but recordJankReport
                // takes jankCount before frameCount, so the arguments are reordered here and the
                // reason is dropped.
                val listener = JankTracker.JankReportListener { _, frameCount, jankCount ->
                    recordJankReport(page, jankCount, frameCount)
                }
                val tracker = JankTracker(activity.window, listener)
                activeTrackers[key] = tracker
                tracker.jankStats.isTrackingEnabled = true
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Pause jank tracking
        val key = trackerKey(activity)
        // Activities without a tracker, including unannotated ones, are ignored.
        if (activeTrackers.containsKey(key)) {
            val tracker = activeTrackers[key]
            val jankStats = tracker?.jankStats
            jankStats?.let {
                jankStats.isTrackingEnabled = false
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val key = trackerKey(activity)
        if (activeTrackers.containsKey(key)) {
            activeTrackers[key]?.let { activeTrack ->
                if (activeTrack.frameCount > 0) {
                    val frameTimeAvg = activeTrack.totalFrameTime / activeTrack.frameCount
                }
                val activeCurrentJankReportCount = activeTrack.jankCount
                // The counts are cumulative since the tracker was created and cover the frames
                // seen while tracking was enabled, between resumes and pauses.
                activeTrack.listener.onJankReport("Activity destroyed", activeTrack.frameCount, activeCurrentJankReportCount)
                // Reset the activity-specific jank counter.
                activeTrack.jankCount = 0
            }
            // Stop jank tracking and forget the activity's tracker.
            activeTrackers[key]?.jankStats?.isTrackingEnabled = false
            activeTrackers.remove(key)
        }
    }

    /**
     * Produces keys such as MainActivity@27425692, with the identity hash printed in decimal.
     */
    private fun trackerKey(activity: Activity): String =
        activity.javaClass.simpleName + "@" + System.identityHashCode(activity)

    /**
     * Enriches the metric with app and device metadata, then dispatches it through Jumbo.
     */
    private fun recordJankReport(activityName: String?, jankCount: Int, frameCount: Int) {
        val jankFrame = AppPerfMetric.FrameInfo(frameCount, jankCount)
        // The page is the activity's simple class name; FrameInfo takes the frame count first,
        // then the janky frame count.
        val appPerfMetric = AppPerfMetric.Builder()
            .setSubtype("JANK_REPORTING")
            .setPage(activityName!!)
            .setJankEnabled(jankEnabled)
        metricType?.let {
            appPerfMetric.setMetricType(it)
        }
        appVersion?.let {
            appPerfMetric.setAppver(it)
        }
        // The OS version is the SDK level as text, such as "34", and the device string joins
        // manufacturer and model with a space.
        appPerfMetric.setOsver(Build.VERSION.SDK_INT.toString())
            .setDevice(Build.MANUFACTURER + " " + Build.MODEL)
            .setJankFrame(jankFrame)
        val metric = appPerfMetric.build()
        // Tracking is submitted as a block through Jumbo.dispatcher rather than called directly.
        Jumbo.dispatcher.dispatch { Jumbo.trackAppPerfMetric(metric) }
    }
}
