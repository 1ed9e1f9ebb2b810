package com.zomato.android.zcommons.baseClasses

/** A screen or sheet that handles back presses itself; while it intercepts, it is not closed from outside. */
interface BackPressInterceptor {
    fun interceptsBackPress(): Boolean
}
