package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.GoogleLoginCallback

/**
 * Stand-in for the Google sign-in flow, which can't be had here: it keeps the callback it is
 * given and signs nobody in.
 */
class GoogleLoginHelper(@Suppress("UNUSED_PARAMETER") activity: Activity?) {

    var callback: GoogleLoginCallback? = null
        private set

    fun setCallback(callback: GoogleLoginCallback?) {
        this.callback = callback
    }
}
