/*
 * Implements the MQTT library's error tracker, but only a locked SQLite database is forwarded. It
 * reaches ChatAnalyticsTracker as a fatal exception, while messages, traces and other reported
 * errors are dropped.
 */
package com.zomato.chatsdk.init

import android.database.sqlite.SQLiteDatabaseLockedException
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.mqtt.init.ErrorTracker
import java.util.HashMap

class MqttTracingCallbacks : ErrorTracker {
    override fun logMessage(traceType: String) {

    }

    override fun track(traceType: String, map: HashMap<String, String>?) {

    }

    override fun reportError(throwable: Throwable?) {
    }

    override fun reportDatabaseLocked(e: SQLiteDatabaseLockedException) {
        // The true argument marks the lock as fatal, matching the isFatal flag that trackException
        // takes elsewhere.
        ChatAnalyticsTracker.trackException(e, true)
    }
}
