package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data that carries the server's tracking events; [isTracked] marks an impression already sent.
 * Click tracking is off when the server sets should_disable_click_tracking.
 */
open class BaseTrackingData : TrackingItem, Serializable {

    @Expose @SerializedName("tracking_data")
    override var trackingDataList: List<TrackingData>? = null

    @Expose @SerializedName("should_disable_click_tracking")
    var shouldDisableClickTracking: Boolean? = null

    @Transient
    var isTracked: Boolean = false

    override fun disableClickTracking(): Boolean = shouldDisableClickTracking == true

    /** Takes [other]'s tracking events and click-tracking switch. */
    fun extractAndSaveBaseTrackingData(other: BaseTrackingData?) {
        other ?: return
        trackingDataList = other.trackingDataList
        shouldDisableClickTracking = other.shouldDisableClickTracking
    }

    companion object {
        /** A holder of [list], or null for none. */
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData? =
            list?.let { BaseTrackingData().apply { trackingDataList = it } }

        @JvmStatic
        fun getBaseTrackingDataObject(list: List<TrackingData>?): BaseTrackingData? = fromTrackingDataList(list)

        /** The events' payloads merged into one map (later events win), or null for none. */
        @JvmStatic
        fun trackingDataToMap(list: List<TrackingData>?): Map<String, Any?>? {
            if (list.isNullOrEmpty()) return null
            val map = LinkedHashMap<String, Any?>()
            list.forEach { data -> data.payload?.let { map.putAll(it) } }
            return map
        }
    }
}
