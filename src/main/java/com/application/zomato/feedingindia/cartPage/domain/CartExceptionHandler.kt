/*
 * Handles uncaught coroutine failures for the cart by logging them and calling the view model's
 * doOnError. Passing CoroutineExceptionHandler.Key lets it sit in a coroutine context as the
 * exception handler.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FINewUserInteractionException
import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FeedingIndiaCartViewModelImpl
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A FINewUserInteractionException is dropped here, so it is neither logged nor reported to
        // the view model.
        if (exception is FINewUserInteractionException) {
            // Do nothing
        } else {
            CommonsLogger.logException(exception)
            viewModel.doOnError()
        }
    }

}
