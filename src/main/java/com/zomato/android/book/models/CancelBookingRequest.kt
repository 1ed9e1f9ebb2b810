package com.zomato.android.book.models

/** What a table-booking cancellation sends: the booking, the chosen reason, and the restaurant for tracking. */
class CancelBookingRequest {
    var orderId: String? = null
    var reasonId: String? = null
    var reasonText: String? = null
    var resId: String? = null
    /** Which booking desk handles the booking: "MEDIO" when true, "MEZZO" otherwise. */
    var isMedioSupport: Boolean = true
}
