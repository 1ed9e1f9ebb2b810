/*
 * Reports coroutine failures: placed in a coroutine context under the given key, it receives each
 * exception that a coroutine leaves uncaught and passes it to CommonsLogger without rethrowing it.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashLoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
    }
}
