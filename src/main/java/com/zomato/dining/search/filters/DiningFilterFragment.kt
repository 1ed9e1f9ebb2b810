package com.zomato.dining.search.filters

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.dining.search.tracking.DiningFilterTracker

/**
 * The dining search's filter sheet. Its clear-all asks [filterInteraction] for the model's filters
 * as they stand once cleared, hands them to [filterListener] and closes the sheet.
 */
open class DiningFilterFragment : BottomSheetDialogFragment() {

    /** Hears what the sheet did to the filters. */
    interface FilterDialogListener {
        fun onFilterDialogClearAllClicked(filters: List<FilterObject.FilterItem>?)
    }

    /** Clears a filter model's applied filters and gives back its filters as they then stand. */
    interface FilterInteraction {
        fun clearAllFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    var filterListener: FilterDialogListener? = null
    var filterInteraction: FilterInteraction? = null

    /** The filters the sheet shows, and the id of their model. */
    var filterContainer: FilterObject.FilterContainer? = null
    var modelId: String? = null

    /** The actions taken on the sheet, in order. */
    val trackedActions = ArrayList<DiningFilterTracker.FilterAction>()

    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        trackedActions.add(action)
    }

    /** Only a sheet with some filter applied has anything to clear. */
    fun shouldClearFilters(): Boolean =
        filterContainer?.filterItemList?.any { it.isApplied } == true
}
