/*
 * Sends a video's server-given tracking rows to Jumbo. Each public method picks which rows to send
 * and which playback values of the moment go with them. The private send method merges those
 * values into each row's payload and sends one event per row.
 */
package com.library.zomato.ordering.watch

import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import org.json.JSONObject

/**
 * Sends a video's server-given tracking rows to analytics: each row goes to the table its type
 * names, under its event name, with its payload and the playback values of the moment.
 */
object VideoV14EventsTracker {

    /**
     * Used as the table for any row whose type is null.
     */
    private const val DEFAULT_TABLE = "video_events"

    @JvmStatic
    fun trackEvents(list: List<TrackingData>?) = send(list, emptyMap())

    @JvmStatic
    fun trackThreshold(runningTotal: List<TrackingData>?) = send(runningTotal, emptyMap())

    @JvmStatic
    fun trackPosition(position: Long, trackers: List<TrackingData>?) = send(trackers, mapOf("position" to position))

    @JvmStatic
    fun trackResolution(bufferPosition: Long, videoQuality: String, threshold: List<TrackingData>?) =
        send(threshold, mapOf("buffer_position" to bufferPosition, "video_quality" to videoQuality))

    @JvmStatic
    fun trackSeek(state: ZExoSeekbar.SeekbarState?, currentProgress: Long, selectedSeekProgress: Long, threshold: List<TrackingData>?) =
        send(threshold, seekbarValues(state) + mapOf("current_progress" to currentProgress, "seek_progress" to selectedSeekProgress))

    /**
     * Both lists go out in one pass, running-total rows first. A null list counts as empty.
     */
    @JvmStatic
    fun trackRunningTotal(runningTotal: List<TrackingData>?, threshold: List<TrackingData>?) =
        send(runningTotal.orEmpty() + threshold.orEmpty(), emptyMap())

    @JvmStatic
    fun trackSeekbarState(state: ZExoSeekbar.SeekbarState?, trackers: List<TrackingData>?, currentSeekbarTrackers: List<TrackingData>?) =
        send(trackers.orEmpty() + currentSeekbarTrackers.orEmpty(), seekbarValues(state))

    /**
     * A null state adds no values, so the rows go out with their own payload only.
     */
    private fun seekbarValues(state: ZExoSeekbar.SeekbarState?): Map<String, Any?> =
        state?.let { mapOf("position" to it.position, "buffered_position" to it.bufferedPosition, "duration" to it.duration) } ?: emptyMap()

    private fun send(list: List<TrackingData>?, values: Map<String, Any?>) {
        // A null list sends nothing. Where a key is in both the row's payload and the values, the
        // playback value wins. A null value is kept as JSON null rather than dropped. For example,
        // a payload with position 0 passed through trackPosition(5000) is sent with position 5000.
        list?.forEach { row ->
            val payload = JSONObject()
            (row.payload.orEmpty() + values).forEach { (k, v) -> payload.put(k, v ?: JSONObject.NULL) }
            Jumbo.sendEvent(row.type ?: DEFAULT_TABLE, row.eventName, payload)
        }
    }
}
