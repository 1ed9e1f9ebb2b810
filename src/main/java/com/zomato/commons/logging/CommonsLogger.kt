/*
 * Writes exceptions, messages and UI events to the Android log under one tag, at error, info and
 * debug levels.
 */
package com.zomato.commons.logging

import android.util.Log
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/** Logs caught exceptions, messages and UI events of the app to the system log. */
object CommonsLogger {

    private const val TAG = "CommonsLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) {
        // A null throwable, or one without a message, logs "exception".
        Log.e(TAG, throwable?.message ?: "exception", throwable)
    }

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun logUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, message: String?) {
        // A null message leaves a trailing space after the UI type.
        Log.d(TAG, "$eventType $uiType ${message ?: ""}")
    }
}
