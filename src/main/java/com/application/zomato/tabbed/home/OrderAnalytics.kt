/*
 * Both methods fill one event from ZConsumerTracker's builder and pass it to Jumbo.logEvent, with
 * the order id in orderId and the time taken in var1.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo

/** Events of the home's order status poll; the times are the ms since polling started. */
object OrderAnalytics {

    /**
     * The caller picks the event name and passes the time already as text.
     */
    @JvmStatic
    fun trackOrderStatusEvent(eventName: String, orderId: String, timeTaken: String) {
        Jumbo.logEvent(ZConsumerTracker.getEventBuilder().apply {
            this.eventName = eventName
            this.orderId = orderId
            var1 = timeTaken
        }.build())
    }

    /**
     * The failure event has a fixed name, and the time is turned into text, so 1500 is logged as
     * "1500"; var2 holds the message and var3 the error code.
     */
    @JvmStatic
    fun trackOrderStatusFailure(timeTaken: Long, orderId: String, message: String, errorCode: String) {
        Jumbo.logEvent(ZConsumerTracker.getEventBuilder().apply {
            eventName = "OrderStatusAppFailure"
            this.orderId = orderId
            var1 = timeTaken.toString()
            var2 = message
            var3 = errorCode
        }.build())
    }
}
