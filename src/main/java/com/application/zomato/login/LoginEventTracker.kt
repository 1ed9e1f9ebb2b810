package com.application.zomato.login

/**
 * Events of the sign-up and account creation pages. Analytics can't be had here: a plain stand-in
 * that sends nothing.
 */
object LoginEventTracker {
    fun trackEvent(event: String?, category: String?, label: String?, var1: String?, var2: String?, var3: String?) = Unit

    fun trackEventValues(event: String?, var1: String?, var2: String?, var3: String?) = Unit

    fun trackPageEvent(page: String?, name: String?, email: String?) = Unit
}
