package com.application.zomato.ordertracking

/** The app's handler for the order-tracking SDK: takes its tracking events (analytics: none sent). */
open class OrderTrackingClientHandler {
    open fun trackEvent(name: String, trackingId: String) {}

    /** Where the SDK's messages and crashes are logged. */
    open val crashLogger: com.zomato.commons.logging.CrashLogger get() = com.zomato.commons.logging.CrashLogger
}
