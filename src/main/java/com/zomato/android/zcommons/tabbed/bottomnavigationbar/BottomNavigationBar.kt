/*
 * Turns each selectTab call into either a selection or a reselection, keyed by the stored index. A
 * selection stores the index, marks only the matching child as selected and then calls the select
 * listener. A repeated index calls only the reselect listener.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The home screen's row of tabs. Selecting a tab tells [tabSelectListener]; selecting the tab
 * that is already selected tells [tabReselectListener] instead.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface TabSelectListener {
        fun onTabSelected(index: Int, contentID: String?, contentMode: String?)
    }

    interface TabReselectListener {
        fun onTabReselected(position: Int)
    }

    var tabSelectListener: TabSelectListener? = null
    var tabReselectListener: TabReselectListener? = null

    /**
     * Starts at -1, which matches no child, so the first selectTab call (even for index 0) is a
     * selection and not a reselection.
     */
    var selectedPosition: Int = -1
        private set

    fun selectTab(index: Int, contentID: String? = null, contentMode: String? = null) {
        if (index == selectedPosition) {
            tabReselectListener?.onTabReselected(index)
            return
        }
        selectedPosition = index
        // The index must match a child's order in this layout. An index with no child, such as 7
        // with five tabs, is still stored but leaves every child unselected.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        tabSelectListener?.onTabSelected(index, contentID, contentMode)
    }
}
