package com.library.zomato.ordering.searchv14

import com.zomato.commons.logging.CommonsLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs a failure of the coroutine it is part of. */
class ExceptionHandlerWrapper(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
    }
}
