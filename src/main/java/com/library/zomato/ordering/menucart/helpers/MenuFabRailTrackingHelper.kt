/*
 * Sends MenuFabRailTracking events to Jumbo without blocking the caller. trackEvent launches a
 * coroutine on the shared ConcurrencyDispatchers scope, fills a builder with only the values it
 * was given and sends the built event. The single exceptionHandler is attached to every launch, so
 * failures reaching it are logged while cancellations are ignored.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.zomato.commons.concurrency.ConcurrencyDispatchers
import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

object MenuFabRailTrackingHelper {

    /**
     * Coroutines end with CancellationException when cancelled, so only other throwables are
     * passed to CommonsLogger.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                CommonsLogger.logException(exception)
            }
        }
    }

    fun trackEvent(
        name: MenuFabRailTracking.EventName,
        firstValue: Int? = null,
        secondValue: Int? = null,
        thirdValue: Int? = null,
        label: String? = null
    ) {
        // Returns at once; the event is built and sent later inside the launched coroutine, so the
        // caller sees no result or error.
        ConcurrencyDispatchers.scope.launch(exceptionHandler) {
            val builder = MenuFabRailTracking.newBuilder().setEventName(name)
            // A null argument leaves its builder field unset. For example, trackEvent(name,
            // firstValue = 3) sets only the event name and first value.
            firstValue?.let { builder.setFirstValue(it) }
            secondValue?.let { builder.setSecondValue(it) }
            thirdValue?.let { builder.setThirdValue(it) }
            label?.let { builder.setLabel(it) }
            Jumbo.sendEvent(builder.build())
        }
    }
}
