/*
 * Coroutine exception handler that takes its context key from the caller; any coroutine context
 * holding it stops uncaught exceptions here, with no logging or rethrow.
 */
package com.library.zomato.ordering.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Exceptions are swallowed without any handling.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
