package com.library.zomato.ordering.analytics

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.utils.ZTracker

/** The ordering screens' event tracker: an event name and its values, sent through [ZTracker]. */
object AnalyticsTrackerHolder {

    @JvmStatic
    fun trackEvent(
        eventName: String,
        resId: String? = null,
        valueType: String? = null,
        extra: String? = null,
        cartTrackingData: String? = null,
    ) {
        ZTracker.trackEvent(eventName, resId, valueType, extra, cartTrackingData)
    }

    /** The tracker of the cart's dialogs and sticky snippets. */
    val tracker = CartDialogTracker()

    class CartDialogTracker {
        /** A dialog or sticky snippet of the cart was shown. */
        fun cartDialogOpenAnalytics(data: CartDialogTrackingData) {
            ZTracker.trackEvent(data.eventName, data.value, data.extra)
        }

        /** A button of a cart dialog was tapped. */
        fun trackCartDialog(data: CartDialogTrackingData) = cartDialogOpenAnalytics(data)
    }
}
