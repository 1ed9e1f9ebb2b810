package com.zomato.commons.logging

/** Reports exceptions and messages meant for crash reports; here they go to the system log. */
object CrashLogger {

    @JvmStatic
    fun logException(throwable: Throwable?) = CommonsLogger.logException(throwable)

    @JvmStatic
    fun logMessage(message: String?) = CommonsLogger.log(message)
}
