package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject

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
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(range)
        }
    }

    /** The range from the item at [startIndex] to the one at [endIndex] (0-based) as "start - end"; one item alone when both are the same. */
    fun getRangeText(startIndex: Int, endIndex: Int, filterItemList: List<FilterObject.FilterItem>?): String {
        val start = filterItemList?.getOrNull(startIndex)?.textData?.text ?: ""
        val end = filterItemList?.getOrNull(endIndex)?.textData?.text ?: ""
        return if (startIndex == endIndex) start else "$start - $end"
    }
}
