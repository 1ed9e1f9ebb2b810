package com.zomato.notifications.workers.fcmtokensync

/** Sends the device's push token to the app's server. */
fun interface FCMTokenUpdater {
    /** True once the server took [token]. */
    fun syncToken(token: String): Boolean
}
