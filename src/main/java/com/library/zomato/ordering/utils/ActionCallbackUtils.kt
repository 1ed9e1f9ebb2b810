package com.library.zomato.ordering.utils

import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus

/** Refreshes that one screen asks of the others. */
object ActionCallbackUtils {
    /** Asks the ordering screens (search among them) to refresh their data. */
    @JvmStatic
    fun refreshSearch() {
        EventBus.post(CommonsEvent(OrderingEvents.refreshEvent, "search"))
    }
}
