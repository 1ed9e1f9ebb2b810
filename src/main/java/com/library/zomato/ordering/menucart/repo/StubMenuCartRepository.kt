/*
 * Implements the controller with fixed answers. The master response live data is real but nothing
 * here fills it, and launches, loading and state changes do nothing.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class StubMenuCartRepository : MenuCartController {

    /**
     * Returned by getMasterResource; it stays empty unless a caller sets it.
     */
    val masterResponseLiveData = MutableLiveData<Resource<MasterApiResponseData>>()

    init {
        // A second live data is created here but never kept
        MutableLiveData<Any>()
    }

    override fun getMasterResource(): LiveData<Resource<MasterApiResponseData>> {
        return masterResponseLiveData
    }

    override fun setLoading(value: Boolean) {

    }

    override fun launchCoroutine(block: suspend () -> Unit): Job? {
        // Returns null without running the block, so any suspend work passed here never executes.
        return null
    }

    override fun launchWithContext(element: CoroutineContext.Element, block: suspend () -> Unit): Job? {
        return null
    }

    override fun isEnabled(flag: Int): Boolean {
        // Every flag is reported as enabled.
        return true
    }

    override fun onStateChanged(flag: Int) {
        
    }

    override fun hasPendingSelection(pendingSelection: HashMap<*, *>?, listener: CartUpdateListener?): Boolean {

        // Always reports no pending selection, and the listener is never called.
        return false
    }
}
