package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Hears the pitstop picked on the dining filter sheet's range bar: the filter item under it
 * (pitstops count from 1) becomes the sheet's selected filter, and the sheet shows its text with
 * " +" after it. [firstKey] is the key of the list's first item.
 */
class DiningFilterRangeListener(
    val filterItemList: List<FilterObject.FilterItem>?,
    val fragment: DiningFilterFragment,
    val firstKey: String,
) : DiningRangeBar.OnPitstopSelectedListener {

    override fun onPitstopSelected(pitstop: Int) {
        val item = filterItemList?.getOrNull(pitstop - 1) ?: return
        fragment.selectedFilterItem = item
        fragment.selectedValueTextView?.text = (item.textData?.text ?: "") + " +"
    }
}
