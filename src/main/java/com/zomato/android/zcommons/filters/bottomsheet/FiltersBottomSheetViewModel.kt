package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The filter sheet's state: the kind of filters it shows ([filterType]), where it was opened from ([source]). */
class FiltersBottomSheetViewModel(var filterType: String? = null, var source: String? = null) : ViewModel() {

    /** A pill that was cleared: its row and, for a pill nested in a row of pills, its place in that row (-1 for a top-level pill). */
    val clearedPillPosition = MutableLiveData<Pair<Int, Int>>()

    companion object {
        /** The applied filters among the pills of [items], top-level ones and those in rows of pills, in list order. */
        @JvmStatic
        fun extractFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> {
            val filters = ArrayList<FilterObject.FilterItem>()
            items?.forEach { item ->
                val pills = if (item is HorizontalListHolder) item.horizontalListItems.orEmpty() else listOf(item)
                pills.forEach { pill ->
                    val filter = (pill as? PillRenderer.PillData)?.data as? FilterObject.FilterItem
                    if (filter != null && filter.isApplied) filters.add(filter)
                }
            }
            return filters
        }

        /** [filters] as the list the sheet's listener is handed. */
        @JvmStatic
        fun toFilterItems(filters: List<FilterObject.FilterItem>): ArrayList<FilterObject.FilterItem> = ArrayList(filters)
    }

    /** Where the sheet was opened from, as its listener is told it. */
    val sourceId: String? get() = source

    /** The kind of filters the sheet shows, as its apply reports it. */
    val sourceName: String? get() = filterType

    /** The filters applied as the sheet opened (set by its opener). */
    var appliedFilters: List<FilterObject.FilterItem>? = null

    /** The applied pills of the "sort_by" rows of [items]. */
    fun extractSortItems(items: List<UniversalRvData>?): List<FilterObject.FilterItem> =
        extractFilters(pills(items?.filter { it is ListTypeData && it.getListType() == SORT_LIST_TYPE }))

    /** The applied pills of [items] outside the "sort_by" rows. */
    fun extractFilterItems(items: List<UniversalRvData>?): List<FilterObject.FilterItem> =
        extractFilters(pills(items?.filterNot { it is ListTypeData && it.getListType() == SORT_LIST_TYPE }))

    /** [rows] with each row of pills ([HorizontalRvData]) opened into its pills. */
    private fun pills(rows: List<UniversalRvData>?): List<UniversalRvData>? =
        rows?.flatMap { if (it is HorizontalRvData) it.horizontalListItems.orEmpty() else listOf(it) }

    /** [filters] as the list the sheet's listener is handed. */
    fun toDisplayList(filters: List<FilterObject.FilterItem>): ArrayList<FilterObject.FilterItem> = toFilterItems(filters)
}

private const val SORT_LIST_TYPE = "sort_by"
