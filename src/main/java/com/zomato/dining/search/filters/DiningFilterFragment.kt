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

    // The range step of the sheet (DispatchRunnable, kind 4): one pitstop per filter item; the
    // picked pitstop is the selected filter.

    /** The range's bar, its title, the picked value and the row that holds them; made with the sheet's view. */
    var rangeBar: DiningRangeBar? = null
    var titleTextView: android.widget.TextView? = null
    var selectedValueTextView: android.widget.TextView? = null
    var rangeContainer: android.view.View? = null

    /** The typeface of the bar's pitstop labels; the system's default unless set. */
    var rangeBarTypeface: android.graphics.Typeface? = android.graphics.Typeface.DEFAULT

    /** The filter item the bar's pitstop stands on. */
    var selectedFilterItem: FilterObject.FilterItem? = null

    /** The range picked on a range bar, as 1-based ticks; 0 while none is kept. */
    var selectedStart: Int = 0
    var selectedEnd: Int = 0

    /** The text of the range from item [startIndex] to item [endIndex] of [items] (0-based): their labels, joined. */
    fun getRangeText(startIndex: Int, endIndex: Int, items: List<FilterObject.FilterItem>?): String {
        val start = items?.getOrNull(startIndex)?.textData?.text.orEmpty()
        val end = items?.getOrNull(endIndex)?.textData?.text.orEmpty()
        return if (startIndex == endIndex || end.isEmpty()) start else "$start - $end"
    }

    /** The label of a range ending at item [endIndex] of [items] (0-based): its text, with " +" after the last of [size]. */
    fun getRangeLabel(endIndex: Int, size: Int, items: List<FilterObject.FilterItem>?): String {
        val text = items?.getOrNull(endIndex)?.textData?.text.orEmpty()
        return if (endIndex == size - 1 && text.isNotEmpty()) "$text +" else text
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        val context = inflater.context
        val title = android.widget.TextView(context)
        val value = android.widget.TextView(context)
        val bar = DiningRangeBar(context)
        titleTextView = title
        selectedValueTextView = value
        rangeBar = bar
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(title)
            addView(value)
            addView(bar, android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
            rangeContainer = this
            recyclerView = androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            }
            addView(recyclerView)
            bottomContainer = android.widget.LinearLayout(context).also { addView(it) }
            contentView = this
        }
    }

    /** The sheet's content, its list of filters and the bar of buttons under it; made with the sheet's view. */
    var contentView: android.view.View? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var bottomContainer: android.view.View? = null

    /** The most of the screen's height the sheet takes (90%). */
    val dialogHeight: Int
        get() = (0.9 * com.zomato.ui.android.utils.ViewUtils.getScreenHeight()).toInt()

    /** The layout that holds the sheet's content. */
    val containerLayout: android.view.View? get() = contentView

    @JvmName("dialogHeightPx")
    fun getDialogHeight(): Int = dialogHeight
}
