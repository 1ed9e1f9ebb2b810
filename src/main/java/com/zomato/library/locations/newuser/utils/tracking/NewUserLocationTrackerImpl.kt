/*
 * Logs a confirm tap on the new-user location screen to Jumbo. The public method names the event
 * and passes it to track. track builds the event with the session id, and uses the point from
 * formatLatLng as the extras.
 */
package com.zomato.library.locations.newuser.utils.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.ZLatLng

/** The new-user location screen's events. */
class NewUserLocationTrackerImpl {
    fun trackLocationConfirmed(sessionId: String?, latLng: ZLatLng?) = track("LocationMapTemplateConfirmTapped", sessionId, latLng)

    private fun track(name: String, sessionId: String?, latLng: ZLatLng?) {
        Jumbo.logEvent(
            ZConsumerTracker.getEventBuilder().apply {
                eventName = name
                this.sessionId = sessionId
                // A null point leaves the extras null, so the event is still logged without a
                // location.
                extras = formatLatLng(latLng)
            }.build()
        )
    }

    companion object {
        /** "lat,lon" of [latLng], or null without one. */
        @JvmStatic
        fun formatLatLng(latLng: ZLatLng?): String? = latLng?.let { "${it.latitude},${it.longitude}" }
    }
}
