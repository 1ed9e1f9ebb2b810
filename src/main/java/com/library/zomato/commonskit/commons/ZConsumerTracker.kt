package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.UUID

/** Sends the consumer app's location and address events to the cart events table. */
object ZConsumerTracker {

    private const val TRACKING_ID_KEY = "consumer_tracking_id"

    @JvmStatic
    fun getEventBuilder(): JumboCartEvents.EventBuilder = JumboCartEvents.EventBuilder()

    @JvmStatic
    fun newEventBuilder(): JumboCartEvents.EventBuilder = getEventBuilder()

    /** This install's tracking id: made on first use and kept in the preferences. */
    @JvmStatic
    fun getTrackingId(): String {
        val saved = BasePreferencesManager.getString(TRACKING_ID_KEY, "")
        if (!saved.isNullOrEmpty()) return saved
        return UUID.randomUUID().toString().also { BasePreferencesManager.putString(TRACKING_ID_KEY, it) }
    }

    @JvmStatic
    fun trackAddressDelete(sessionId: String?, location: ZomatoLocation?, source: String?) =
        trackAddressEvent("AddressDeleted", sessionId, location, source)

    @JvmStatic
    fun trackAddressEdit(sessionId: String?, location: ZomatoLocation?, source: String?) =
        trackAddressEvent("AddressEditTapped", sessionId, location, source)

    private fun trackAddressEvent(name: String, sessionId: String?, location: ZomatoLocation?, source: String?) {
        val builder = getEventBuilder()
        builder.eventName = name
        builder.sessionId = sessionId
        builder.firstValue = location?.addressId?.toString()
        builder.source = source
        Jumbo.sendEvent(builder.build())
    }

    @JvmStatic
    fun trackLocationSearchSource(source: String?) = trackSource(source)

    /** Records where a location search was opened from. */
    @JvmStatic
    fun trackSource(source: String?) {
        val builder = getEventBuilder()
        builder.eventName = "LocationSearchOpened"
        builder.source = source
        Jumbo.sendEvent(builder.build())
    }

    /** Records the action (by its index) taken on a prompt of [type]. */
    @JvmStatic
    fun trackPromptAction(action: Int, type: String?) {
        val builder = getEventBuilder()
        builder.eventName = "PromptAction"
        builder.firstValue = action.toString()
        builder.value = type
        Jumbo.sendEvent(builder.build())
    }
}
