package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.commons.network.Resource

/**
 * A feed page that loads one answer of type [T]: [fetchData] asks for it, and each state of the
 * request that comes back ([handleResource]) shows loading, then the data or the error.
 */
abstract class BaseApiFragment<T> : Fragment() {

    /** Whether a load (or pull to refresh) is under way. */
    var isRefreshing = false

    abstract fun fetchData()

    abstract fun onDataLoaded(data: T?)

    /** The load failed with [message]; nothing is shown by default. */
    open fun onLoadFailed(message: String?) {}

    fun handleResource(resource: Resource<T>) {
        when (resource.status) {
            Resource.Status.LOADING -> isRefreshing = true
            Resource.Status.SUCCESS -> {
                isRefreshing = false
                onDataLoaded(resource.data)
            }
            Resource.Status.ERROR -> {
                isRefreshing = false
                onLoadFailed(resource.message)
            }
        }
    }
}
