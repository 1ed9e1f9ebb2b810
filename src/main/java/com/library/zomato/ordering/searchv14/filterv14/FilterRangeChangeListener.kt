package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Follows the range slider of the filter sheet: the items of the stops in the range become the
 * applied ones, the sheet keeps the range, and its value text shows it.
 */
class FilterRangeChangeListener(
    val fragment: FilterV14Fragment,
    val filterItemList: List<FilterObject.FilterItem>?
) : FilterRangeBar.RangeListener {

    override fun onRangeChanged(rangeBar: FilterRangeBar, startIndex: Int, endIndex: Int) {
        filterItemList?.forEachIndexed { index, item -> item.isApplied = index + 1 in startIndex..endIndex }
        fragment.startIndex = startIndex
        fragment.endIndex = endIndex
        fragment.rangeValueView?.text = fragment.getRangeText(startIndex - 1, endIndex - 1, filterItemList)
    }
}
