package com.zomato.library.locations.tracking

import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The location picker's analytics events.
 */
interface LocationTracker {
    fun trackLocationFlowStarted(sessionId: String?, resId: String, source: LocationSearchSource?)

    fun trackMapShown(trackingData: BaseTrackingData?, extraTrackingData: String?)

    fun trackMapClosed(trackingData: BaseTrackingData?, extraTrackingData: String?)

    /** A plain event of the picker, by name. */
    fun trackEvent(eventName: String) {}
}
