package com.application.zomato.login

/** Login screen events by tracking id. Analytics can't be had here: a plain stand-in that sends nothing. */
object LoginTracking {
    fun trackLoginEvent(event: String?, trackingId: String?, trackingInfo: String?) = Unit
}
