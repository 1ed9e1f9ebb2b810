package com.zomato.crystal.init

/** What the order-tracking SDK asks of its host beyond the client handler. */
interface OrderTrackingCommunicator {
    /** Tracks [eventName] with its two values. */
    fun addAnalyticsEvent(eventName: String, var1: String?, var2: String?)
}
