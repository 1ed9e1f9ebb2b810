/*
 * Coroutine exception handler tied to a search fragment: it logs any exception it receives, then
 * hides both the loading view and the loading overlay so the screen is not left showing a loader
 * after a failed coroutine.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is registered under CoroutineExceptionHandler.Key, which is the key coroutines use
 * to find an exception handler in their context.
 */
class FragmentExceptionHandler(exceptionHandler: CoroutineExceptionHandler.Key, fragment: SearchV14Fragment) :
    AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {
    private val fragment: SearchV14Fragment

    init {
        this.fragment = fragment
    }

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        CommonsLogger.logException(throwable)
        fragment.loadingView?.visibility = View.GONE
        fragment.loadingOverlayView?.visibility = View.GONE
    }
}
