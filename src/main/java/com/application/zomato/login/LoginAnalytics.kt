package com.application.zomato.login

/** Taps on the login options. Analytics can't be had here: a plain stand-in that sends nothing. */
object LoginAnalytics {
    fun trackLoginOptionClick(option: String?, source: String?, metadata: Map<String, String>?) = Unit
}
