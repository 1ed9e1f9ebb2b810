/*
 * Declares the controls a menu-cart screen needs from its host: the master response live data, a
 * loading switch, coroutine launching, integer flag checks and a pending-selection check.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

interface MenuCartController {
    fun getMasterResource(): LiveData<Resource<MasterApiResponseData>>

    fun setLoading(value: Boolean)

    /**
     * Both launch methods return a nullable Job, so callers must handle the case where nothing was
     * started.
     */
    fun launchCoroutine(
        block: suspend () -> Unit
    ): Job?

    fun launchWithContext(
        element: CoroutineContext.Element,
        block: suspend () -> Unit
    ): Job?

    fun isEnabled(flag: Int): Boolean

    fun onStateChanged(flag: Int)

    /**
     * Receives the pending selection map together with an optional cart listener.
     */
    fun hasPendingSelection(pendingSelection: HashMap<*, *>?, listener: CartUpdateListener?): Boolean

}
