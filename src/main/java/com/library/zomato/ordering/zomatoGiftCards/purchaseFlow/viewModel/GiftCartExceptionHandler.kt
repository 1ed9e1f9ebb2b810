/*
 * Coroutine exception handler for the gift cart view model: any failure other than cancellation is
 * logged, the loading state is cleared and an error toast is posted.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.CommonsLogger

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class GiftCartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: GiftCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how coroutines normally stop, so it is not shown as an error.
        if (exception !is CancellationException) {
            CommonsLogger.logException(exception)
            viewModel.isLoading = false
            // isLoading and the loader are both reset so the page does not stay stuck loading
            // after a failure, and postValue lets this run off the main thread.
            viewModel.loaderLiveData.postValue(null)
            viewModel.toastLiveData.postValue(DineUtils.createErrorData(DoOnErrorAction(viewModel)))
        }
    }
}
