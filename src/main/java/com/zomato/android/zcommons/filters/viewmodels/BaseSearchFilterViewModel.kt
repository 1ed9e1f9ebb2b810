package com.zomato.android.zcommons.filters.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData

/**
 * A searchable list's filters and paging: the keys of the filters applied, and the postback
 * params that fetch the next page. Pills and the filter sheet change the filters; the page then
 * fetches again with them ([refreshWithAppliedFilters]).
 */
abstract class BaseSearchFilterViewModel : ViewModel() {

    private val appliedFilters = LinkedHashSet<String>()
    private var postBackParams: String? = null
    private var hasMore = false

    fun getCurrentlyAppliedFilters(): Set<String> = appliedFilters

    fun addAllFilters(filters: Collection<String>) {
        appliedFilters.addAll(filters)
    }

    fun clearAllFilters() {
        appliedFilters.clear()
    }

    fun getPostBackParams(): String? = postBackParams

    fun updatePostBackParams(params: String?) {
        postBackParams = params
    }

    /** The next fetch starts again from the first page. */
    fun resetPostBackParams() {
        postBackParams = null
    }

    fun hasMore(): Boolean = hasMore

    fun updateHasMore(more: Boolean) {
        hasMore = more
    }

    /** The page fetches again with the filters now applied. */
    abstract fun refreshWithAppliedFilters()

    abstract fun openFilterDialog(screenName: String?)

    open fun injectDialogContext(): Context? = null

    open fun trackFilterPillClick(filterItem: FilterObject.FilterItem) {}

    open fun removeFilterKey(key: String, shouldTriggerSearch: Boolean) {
        appliedFilters.remove(key)
        if (shouldTriggerSearch) {
            resetPostBackParams()
            refreshWithAppliedFilters()
        }
    }

    /** An applied pill was tapped: its filter comes off. */
    open fun onAppliedPillClicked(filterItemData: FilterObject.FilterItem) {
        filterItemData.key?.let { removeFilterKey(it, true) }
    }

    /** A suggested pill was tapped: its filter is applied. */
    open fun onSuggestedPillClicked(filterItemData: FilterObject.FilterItem) {
        filterItemData.key?.let { appliedFilters.add(it) }
        resetPostBackParams()
        refreshWithAppliedFilters()
    }

    open fun onFilterDialogClearAllClicked(filters: MutableList<FilterObject.FilterItem>?) {
        resetPostBackParams()
        clearAllFilters()
        refreshWithAppliedFilters()
    }
    /** The filter info of the last first-page response: the filters the sheet and the pills offer. */
    private var filterInfo: SearchData.FilterInfo? = null

    fun setFilterInfo(info: SearchData.FilterInfo?) {
        filterInfo = info
    }

    /** The applied filters become exactly those that [info] holds. */
    fun setStrippedFilterInfo(info: SearchData.StrippedFilterInfo) {
        appliedFilters.clear()
        info.appliedFilters?.let { appliedFilters.addAll(it) }
    }

    /**
     * The filter sheet was applied: [applied] filters are on, [removed] ones off, and
     * [selectedValues] holds the values that its range filters picked, by filter key. The page
     * fetches again from its first page.
     */
    fun onFiltersAppliedFromDialog(applied: Set<String>, removed: Set<String>, selectedValues: Map<String, String>) {
        val now = LinkedHashSet(applied)
        now.removeAll(removed)
        now.addAll(selectedValues.keys)
        appliedFilters.clear()
        appliedFilters.addAll(now)
        resetPostBackParams()
        refreshWithAppliedFilters()
    }
}
