package com.zomato.loginkit.callbacks

import android.app.Activity
import java.lang.ref.WeakReference

/** Receives the outcome of a Google sign-in for the login screen [activity]. */
open class GoogleLoginCallback(activity: Activity?) {

    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()
}
