/*
 * Catches exceptions that escape coroutines and passes each one to CommonsLogger.logException, so
 * launched work that fails is logged rather than going to the default uncaught-exception handling.
 */
package com.zomato.library.locations

import com.zomato.commons.logging.CommonsLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so adding an instance to a coroutine context
 * is enough for launch to route failures here.
 */
class LoggingExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
    }
}
