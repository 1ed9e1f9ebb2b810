package com.zomato.ui.lib.utils

/** Video playback tracking: a listener takes each playback event as its type and JSON payload. */
object VideoTrackingUtils {
    interface TrackingListener {
        fun onTrackEvent(playbackType: Long, jsonString: String?)
    }
}
