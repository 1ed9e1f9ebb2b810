package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Hears the pitstop picked on the dining filter sheet's range bar: the filter item under it
 * (pitstops count from 1) becomes the sheet's selected filter, and the sheet shows its text with
 * " +" after it. [firstKey] is the key of the list's first item. On a range bar it hears the two
 * thumbs instead: their ticks become the sheet's picked range, and the sheet shows the end's label.
 */
class DiningFilterRangeListener(
    val filterItemList: List<FilterObject.FilterItem>?,
    val fragment: DiningFilterFragment,
    val firstKey: String,
) : DiningRangeBar.OnPitstopSelectedListener, DiningRangeBar.OnRangeChangedListener {

    constructor(fragment: DiningFilterFragment, filterItemList: List<FilterObject.FilterItem>?) :
        this(filterItemList, fragment, "")

    override fun onPitstopSelected(pitstop: Int) {
        val item = filterItemList?.getOrNull(pitstop - 1) ?: return
        fragment.selectedFilterItem = item
        fragment.selectedValueTextView?.text = (item.textData?.text ?: "") + " +"
    }

    override fun onRangeChanged(start: Int, end: Int) {
        fragment.selectedStart = start
        fragment.selectedEnd = end
        fragment.selectedValueTextView?.text = fragment.getRangeLabel(end - 1, filterItemList?.size ?: 0, filterItemList)
    }
}
