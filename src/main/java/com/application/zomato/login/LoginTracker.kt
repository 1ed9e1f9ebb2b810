package com.application.zomato.login

/**
 * The login screen's analytics. Analytics can't be had here: a plain stand-in that sends nothing.
 */
object LoginTracker {
    @JvmOverloads
    fun trackEvent(event: String?, category: String? = null, label: String? = null, var1: String? = null,
                   var2: String? = null, var3: String? = null, var4: String? = null) = Unit

    fun trackFailure(event: String?, method: String?, errorText: String?, logString: String?) = Unit

    fun trackSuccess(event: String?, method: String?) = Unit

    fun trackAction(action: String?, page: String?, params: Map<String, String>?) = Unit

    fun trackTap(event: String?) = Unit
}
