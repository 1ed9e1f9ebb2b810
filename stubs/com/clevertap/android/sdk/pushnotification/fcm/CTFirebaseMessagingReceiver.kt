// Stands in for CleverTap's push receiver, which the served CleverTap 4.7.4 lacks: it receives a push
// while the app's flush of CleverTap's queue runs; b ends that receive, which stays open until then.
package com.clevertap.android.sdk.pushnotification.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class CTFirebaseMessagingReceiver : BroadcastReceiver() {
    private var pendingResult: PendingResult? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        pendingResult = goAsync()
    }

    /** Ends the receive begun in [onReceive], once; [from] tells who ended it. */
    fun b(from: String) {
        pendingResult?.finish()
        pendingResult = null
    }
}
