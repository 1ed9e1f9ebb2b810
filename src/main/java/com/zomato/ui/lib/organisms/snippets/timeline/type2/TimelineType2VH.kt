/*
 * Binds a timeline block into a list row. bind stores the data, fills the title, shows the header
 * icon only for collapsible blocks, rebuilds one text view per item and then sets the items'
 * visibility. A block counts as open when it is not collapsible or is expanded; bind and the three
 * update methods share that rule. Callers can change isExpanded and then run the update methods to
 * refresh those parts without a rebind.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A timeline block in a list: its header icon opens or closes the items below it. */
class TimelineType2VH(
    itemView: View,
    val titleView: ZTextView,
    val rightIconView: ZIconFontTextView,
    val expandableContainer: LinearLayout,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {
    var currentData: TimelineDataType2? = null

    fun bind(data: TimelineDataType2?) {
        currentData = data
        refreshHeader()
        refreshContent()
        // Example: with isCollapsible null the items show whatever isExpanded is; with
        // isCollapsible true and isExpanded null or false they are hidden.
        expandableContainer.visibility = if (data?.isCollapsible != true || data.isExpanded == true) View.VISIBLE else View.GONE
    }

    fun refreshHeader() {
        titleView.text = currentData?.header?.title?.text
        rightIconView.visibility = if (currentData?.isCollapsible == true) View.VISIBLE else View.GONE
    }

    fun refreshContent() {
        // Clearing first keeps a recycled row from stacking views left from its earlier block; an
        // empty or null list leaves the container empty.
        expandableContainer.removeAllViews()
        currentData?.items?.forEach { item ->
            expandableContainer.addView(ZTextView(itemView.context).apply { text = item.text })
        }
    }

    /** The holder's views under the names of the block's layout. */
    class Binding(val rightIconTimelineType2: ZIconFontTextView)

    val binding = Binding(rightIconView)

    /** The header's subtitle and the block's bottom, where the layout has them; both show only while expanded. */
    var subtitleView: View? = null
    /**
     * Stays null unless a caller sets it, and then its update method does nothing.
     */
    var bottomContainer: View? = null

    private fun isOpen(): Boolean = currentData?.isCollapsible != true || currentData?.isExpanded == true

    fun updateSubtitleVisibility() {
        subtitleView?.visibility = if (isOpen()) View.VISIBLE else View.GONE
    }

    fun updateItemsVisibility() {
        expandableContainer.visibility = if (isOpen()) View.VISIBLE else View.GONE
    }

    fun updateBottomVisibility() {
        bottomContainer?.visibility = if (isOpen()) View.VISIBLE else View.GONE
    }

    interface Interaction {
        fun trackRightIconClick(rightIcon: IconData, isExpanded: Boolean)
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }
}
