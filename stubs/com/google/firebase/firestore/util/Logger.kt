// Stands in for Firestore's debug logger (Firestore is not served): a(tag, format, args) logs one formatted line.
package com.google.firebase.firestore.util

import android.util.Log

object Logger {
    @JvmStatic
    fun a(tag: String, format: String, vararg args: Any?) {
        Log.d("Firestore", "($tag): " + String.format(format, *args))
    }
}
