/*
 * Attaches JankStats to one window at construction and accumulates the frame count, the summed UI
 * frame duration in nanoseconds and the janky frame count. The owner toggles
 * jankStats.isTrackingEnabled, reads and resets the counters, and calls listener to report them.
 */
package com.zomato.performance.monitoring

import android.view.Window
import androidx.metrics.performance.JankStats

internal class JankTracker(window: Window, onJankReportListener: JankReportListener) {
    val listener: JankReportListener = onJankReportListener
    val jankStats: JankStats
    var jankCount: Int = 0
    var frameCount: Int = 0
    var totalFrameTime: Long = 0

    init {
        // Counts frames, their total duration and the janky ones
        val frameListener = JankStats.OnFrameListener { frameData ->
            frameCount++
            totalFrameTime += frameData.frameDurationUiNanos
            if (frameData.isJank) {
                jankCount++
            }
        }
        jankStats = JankStats.createAndTrack(window, frameListener)
    }

    fun interface JankReportListener {
        fun onJankReport(reason: String, frameCount: Int, jankCount: Int)
    }
}
