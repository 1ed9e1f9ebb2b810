// Stands in for Firestore's logger (Firestore is not served): debug lines go to the Android log when the
// "Firestore" tag is loggable at debug level.
package com.google.firebase.firestore.util

import android.util.Log

object Logger {
    /** Whether debug lines are written. */
    @JvmStatic
    fun c(): Boolean = Log.isLoggable("Firestore", Log.DEBUG)

    /** Writes a debug line for [tag], formatted from [format] and [args]. */
    @JvmStatic
    fun a(tag: String, format: String, vararg args: Any?) {
        if (c()) Log.d("Firestore", "($tag): " + String.format(format, *args))
    }

    /** Writes a warning line for [tag], formatted from [format] and [args]. */
    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        Log.w("Firestore", "($tag): " + String.format(format, *args))
    }
}
