/*
 * Coroutine exception handler for cart caching that logs any exception except a cancellation, then
 * reports a caching error on the repo.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.logging.CommonsLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

class CartCacheExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val cartRepoImpl: CartRepoImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            CommonsLogger.logException(exception)
        }
        // This runs for every exception, including cancellations, so a cancelled caching job is
        // still tracked as an error.
        cartRepoImpl.trackError(null, "Exception occured while caching")
    }
}
