package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Hears the range bar of [fragment]'s range step: the items at the range's two ends (ticks are 1-based) become the
 * applied filters, the fragment keeps the range, and its text shows it.
 */
class DiningRangeListener(
    private val fragment: DiningFilterFragment,
    private val items: List<FilterObject.FilterItem>?,
) : DiningRangeBar.OnRangeChangedListener {
    override fun onRangeChanged(start: Int, end: Int) {
        items?.forEachIndexed { index, item -> item.isApplied = index + 1 == start || index + 1 == end }
        fragment.selectedStart = start
        fragment.selectedEnd = end
        fragment.selectedValueTextView?.text = fragment.getRangeText(start - 1, end - 1, items)
    }
}
