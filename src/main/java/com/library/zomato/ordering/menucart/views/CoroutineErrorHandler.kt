/*
 * Coroutine exception handler that logs uncaught coroutine exceptions through the common logger
 * and does nothing else with them. The constructor's parameter type means the element can only be
 * keyed under CoroutineExceptionHandler.Key.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.logging.CommonsLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception);
    }
}
