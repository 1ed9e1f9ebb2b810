package com.zomato.android.zcommons.search

/** The search params that the pages fetched on the search's behalf send along (filters and the like). */
object SearchParamsHelper {
    private val searchParams = HashMap<String, Any?>()

    @JvmStatic
    fun getSearchParams(): HashMap<String, Any?> = searchParams
}
