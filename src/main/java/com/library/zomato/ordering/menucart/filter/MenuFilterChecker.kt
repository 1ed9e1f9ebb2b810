/*
 * Declares what the menu's filter handling needs from one implementation. It counts the items the
 * applied filters leave, finds filters that would empty the menu, refreshes the filter sections
 * and tells which filters and sources count. It also declares tracking calls for applies,
 * selections, searches, sorting and errors. findRemovableFilterIds is the only suspending member,
 * so callers must run it from a coroutine.
 */
package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.menucart.tracking.MenuAnalyticsEvents
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterSections

/** Checks menu items against the filters the user applied. */
interface MenuFilterChecker {

    /** How many menu items the applied filters leave; [checkAll] counts every filter given as applied. */
    fun countFilteredItems(
        availableFilterList: List<FilterObject.FilterItem>,
        appliedFilterList: ArrayList<FilterObject.FilterItem>,
        checkAll: Boolean
    ): Int

    fun trackFilterApplyEvent(outletId: String?, s: String, appliedFilterIDList: ArrayList<String>)

    /**
     * Both applied-id lists have the same type, so callers must pass them in the declared order;
     * the compiler cannot tell them apart.
     */
    fun trackFilterApply(
        appliedFilterIDList: ArrayList<String>,
        appliedFilterIDList1: ArrayList<String>,
        filterGroupNamesList: List<String>?,
        outletName: String?,
        filterID: String,
        isNovel: Boolean,
        s: String
    )

    fun trackFilterSelection(strings: List<String>, outletId: String?, appliedFilterIDList: ArrayList<String>, s: String)

    fun trackSearchFilter(outletId: String?, s: String)

    fun trackFilterSource(source: String)

    fun trackFilterError(errorFilterDataNotFoundInit: String, source: String)

    /** The ids of the filters that, added to [currentSelectedFilters], would leave no item. */
    suspend fun findRemovableFilterIds(
        allFilters: List<FilterObject.FilterItem>,
        currentSelectedFilters: List<FilterObject.FilterItem>
    ): List<String>

    /**
     * Both arguments are nullable, so an implementation must cope with either one missing.
     */
    fun refreshFilters(filterSections: List<FilterSections>?, menuAnalyticsEvents: MenuAnalyticsEvents?)

    fun trackSortingChange(
        availableFilterList: ArrayList<FilterObject.FilterItem>,
        appliedFilterList: ArrayList<FilterObject.FilterItem>,
        sortingType: FilterSortingType,
        source: String
    )

    fun isVisibleFilter(filterItem: FilterObject.FilterItem): Boolean

    fun isSearchSource(source: String?): Boolean
}
