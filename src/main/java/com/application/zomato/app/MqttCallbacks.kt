/*
 * Implements the MQTT module's ErrorTracker by forwarding locked-database exceptions to
 * CommonsLogger and trace names, with optional data, to PerfTracker. The constructor's feature
 * argument is not stored.
 */
package com.application.zomato.app

import android.database.sqlite.SQLiteDatabaseLockedException
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.mqtt.init.ErrorTracker

class MqttCallbacks(zomatoFeatures: ZomatoFeatures) : ErrorTracker {
    override fun reportDatabaseLocked(e: SQLiteDatabaseLockedException) {
        CommonsLogger.logException(e)
    }

    override fun reportError(e: Throwable?) {
        if (e is Exception) {
        }
    }

    override fun logMessage(traceType: String) {
        PerfTracker.recordTrace(traceType)
    }

    override fun track(traceType: String, data: HashMap<String, String>?) {
        // data may be null and is passed to recordTraceWithData without a check.
        PerfTracker.recordTraceWithData(traceType, data)
    }

}
