package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tracking event the server attaches to data: its type ("tap", "impression", ...) and payload. */
data class TrackingData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("event_name") var eventName: String? = null,
    @Expose @SerializedName("payload") var payload: Map<String, Any?>? = null,
    /** The payload every event of this data shares, as a JSON object's text. */
    @Expose @SerializedName("common_payload") var commonPayload: String? = null,
    @Expose @SerializedName("event_names") var eventNames: EventNames? = null,
) : Serializable {

    /** The event names to send, one per kind of event. */
    data class EventNames(
        @Expose @SerializedName("tap") var tapPayload: String? = null,
    ) : Serializable
}
