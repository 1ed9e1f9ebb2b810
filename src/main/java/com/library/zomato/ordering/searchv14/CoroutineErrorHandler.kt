/*
 * Coroutine context element, registered under the CoroutineExceptionHandler key, that receives
 * uncaught coroutine exceptions and logs them through CommonsLogger instead of passing them on to
 * the thread's default handler.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
    }
}
