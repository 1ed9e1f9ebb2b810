/*
 * Implements LocationTracker with empty bodies, so every call returns at once with no effect, and
 * trackEvent keeps the interface's default. The companion's @JvmStatic functions let Java code
 * call trackEvent and trackLocationEvent on the class itself.
 */
package com.zomato.library.locations.tracking

/**
 * Location events. Analytics are not sent from this build: a plain stand-in that drops them.
 */
class LocationTrackerImpl : LocationTracker {
    override fun trackLocationFlowStarted(sessionId: String?, resId: String, source: com.zomato.android.locationkit.utils.LocationSearchSource?) {}

    override fun trackMapShown(trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData?, extraTrackingData: String?) {}

    override fun trackMapClosed(trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData?, extraTrackingData: String?) {}

    companion object {
        @JvmStatic
        fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {}

        @JvmStatic
        fun trackLocationEvent(eventName: String, var1: String? = null, var2: String? = null) {}
    }
}
