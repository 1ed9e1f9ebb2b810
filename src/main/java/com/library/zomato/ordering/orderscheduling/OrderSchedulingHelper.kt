package com.library.zomato.ordering.orderscheduling

/** The delivery slot the user scheduled for the next order, while the session lasts. */
object OrderSchedulingHelper {
    @JvmStatic
    var scheduledData: Any? = null
}
