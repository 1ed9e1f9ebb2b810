/*
 * Coroutine exception handler for PostOrderPaymentVMImpl that logs any uncaught exception and
 * posts null to the view model's errorLD, so an error observer sees the failure.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostOrderPaymentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: PostOrderPaymentVMImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
        viewModel.errorLD.postValue(null)
    }
}
