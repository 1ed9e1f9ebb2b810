package com.library.zomato.ordering.uikit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** Sends a video's playback events (such as "completed") to the app's events table. */
object VideoEventTracker {

    /** One row: the event name, the video's id and url, and each of [extras] as a column of its own. */
    @JvmStatic
    fun trackEvent(data: BaseVideoData, event: String, extras: Map<String, Any?>) {
        val builder = JumboEvent.Builder().apply {
            eventName = "video_$event"
            var1 = data.id
            var2 = data.url
        }
        val json = builder.build().toJson()
        extras.forEach { (key, value) -> if (value != null) json.put(key, value.toString()) }
        Jumbo.sendEvent(Jumbo.EVENTS_TABLE, null, json)
    }
}
