/*
 * As a coroutine context element, it receives uncaught exceptions and logs each one except
 * cancellations.
 */
package com.zomato.library.locations.search.ui

import com.zomato.commons.logging.CommonsLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that logs uncaught exceptions, ignoring cancellations.
 */
class ExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Kotlin coroutine cancellations extend this java.util.concurrent class, so ordinary job
        // cancellation is not logged.
        if (exception !is CancellationException) {
            CommonsLogger.logException(exception)
        }
    }
}
