package com.zomato.ui.atomiclib.uitracking

/** Data whose clicks and impressions are tracked with its [TrackingData] list. */
interface TrackingItem {
    val trackingDataList: List<TrackingData>?
    fun disableClickTracking(): Boolean
}
