/*
 * Declares reporting hooks for nullable throwables, locked SQLite database failures, named events
 * with optional string properties, and plain log messages.
 */
package com.zomato.mqtt.init

import android.database.sqlite.SQLiteDatabaseLockedException
import java.util.HashMap

interface ErrorTracker {
    fun reportError(throwable: Throwable?)
    fun reportDatabaseLocked(exception: SQLiteDatabaseLockedException)
    fun track(name: String, properties: HashMap<String, String>?)
    fun logMessage(str: String)
}
