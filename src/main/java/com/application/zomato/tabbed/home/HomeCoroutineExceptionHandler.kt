/*
 * Logs each uncaught coroutine exception, then posts an error Resource carrying its message, or ""
 * when the message is null, to the repo's tabTagLiveData; postValue allows this to run on any
 * thread.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key, val repo: HomeRepo) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonsLogger.logException(exception)
        repo.tabTagLiveData.postValue(Resource.error(exception.message ?: ""))
    }

}
