/*
 * Coroutine exception handler for the suborder cart: it logs any uncaught failure, clears the view
 * model's place-order flag and reports a place-order error through the view model's action
 * handler.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: DineSuborderCartViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
        // The flag is cleared on every failure, not only on place-order ones.
        viewModel.isPlaceOrderInProgress = false
        viewModel.actionHandler.handleActionError(DineSuborderCartActionError.PlaceOrderError())
    }
}
