/*
 * Declares the contract for a filter listener that can also apply one filter and report whether
 * filtering is enabled.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.filters.utils.FilterListener

interface FilterStateHandler : FilterListener {
    fun applyFilter(name: String,value: Any?,filterType: String,isSelectedFilter: Boolean)
    fun isFilterEnabled(): Boolean
}
