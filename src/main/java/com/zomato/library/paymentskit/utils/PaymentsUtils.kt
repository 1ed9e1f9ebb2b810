package com.zomato.library.paymentskit.utils

/** The payments kit's session: the user's payments token, cleared at logout. */
object PaymentsUtils {
    /** The token sent as the "x-pas-token" header; empty when no user is logged in. */
    var paymentsToken: String = ""

    val pasToken: String
        get() = paymentsToken

    /** Sends a payments kit event (by name) to the analytics table of the cart events. */
    @JvmStatic
    fun trackEvent(eventName: String) {
        com.library.zomato.jumbo2.Jumbo.logEvent(com.library.zomato.jumbo2.tables.JumboCartEvents.create(eventName, null))
    }
}
