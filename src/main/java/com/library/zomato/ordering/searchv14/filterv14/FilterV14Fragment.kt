package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.android.utils.ViewUtils

/**
 * The search's filter sheet. Its range section (a title, the range picked as text and a slider over
 * the range filter's items) shows when the filter has more than two items.
 */
class FilterV14Fragment : BottomSheetDialogFragment() {

    var rangeContainer: View? = null
    var rangeTitleView: TextView? = null
    var rangeValueView: TextView? = null
    var rangeBar: FilterRangeBar? = null

    /** The font of the slider's labels; the system's when none is set. */
    var typeface: Typeface? = null

    /** The range picked (1-based stops of the slider); none until one is picked or applied. */
    var startIndex: Int? = null
    var endIndex: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        rangeTitleView = TextView(context)
        rangeValueView = TextView(context)
        rangeBar = FilterRangeBar(context)
        val range = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(rangeTitleView)
            addView(rangeValueView)
            addView(rangeBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        rangeContainer = range
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        bottomLayout = LinearLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(range)
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomLayout)
            sheetView = this
        }
    }

    /** The sheet's content, its list of filters and the bar of buttons under it. */
    var sheetView: View? = null
    var recyclerView: RecyclerView? = null
    var bottomLayout: View? = null

    /** The most of the screen's height the sheet takes (90%). */
    fun getDialogHeight(): Int = (0.9 * ViewUtils.getScreenHeight()).toInt()

    /** The range from the item at [startIndex] to the one at [endIndex] (0-based) as "start - end"; one item alone when both are the same. */
    fun getRangeText(startIndex: Int, endIndex: Int, filterItemList: List<FilterObject.FilterItem>?): String {
        val start = filterItemList?.getOrNull(startIndex)?.textData?.text ?: ""
        val end = filterItemList?.getOrNull(endIndex)?.textData?.text ?: ""
        return if (startIndex == endIndex) start else "$start - $end"
    }

    /** Hears the sheet's clear-all: the filters to apply instead (the model's defaults), or null. */
    interface FilterDialogListener {
        fun onFilterDialogClearAllClicked(filters: List<FilterObject.FilterItem>?)
    }

    /** Gives a filter model's default filters. */
    interface FilterDataProvider {
        fun getDefaultFilterItems(modelId: String?): List<FilterObject.FilterItem>?
    }

    var filterListener: FilterDialogListener? = null
    var filterDataProvider: FilterDataProvider? = null

    /** The filters the sheet shows, and the id of their model. */
    var filterContainer: FilterObject.FilterContainer? = null
    var modelId: String? = null

    /** Whether there are default filters to go back to on clear-all: a provider of them is set. */
    fun isDefaultFilterAvailable(): Boolean = filterDataProvider != null

    /** The actions taken on the sheet, in order. */
    val trackedActions = ArrayList<FilterV14Tracker.FilterAction>()

    fun trackAction(action: FilterV14Tracker.FilterAction) {
        trackedActions.add(action)
    }
}
