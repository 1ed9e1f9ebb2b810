package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.application.zomato.activities.SwitchingClickListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/**
 * An expandable menu header: a tap flips its data's expanded state, hands the header to the
 * listener (which shows or hides the items below) and tracks the new state.
 */
class ExpandableHeaderViewHolder(itemView: View, listener: HeaderClickListener? = null) :
    BaseExpandableHeaderViewHolder(itemView, listener) {

    var mData: BaseExpandableHeaderData? = null
        private set

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 28))
    }

    fun bind(data: BaseExpandableHeaderData?) {
        mData = data
    }

    fun setExpanded(expanded: Boolean) {
        mData?.expanded = expanded
        onHeaderClicked(mData)
    }

    /** Tracks the header's new state: its id and "expanded" or "collapsed". */
    fun buildAndSendEvent(data: BaseExpandableHeaderData, expanded: Boolean) {
        val builder = JumboCartEvents.Builder()
        builder.eventName = "MenuExpandableHeaderTapped"
        builder.value1 = data.id
        builder.value2 = if (expanded) "expanded" else "collapsed"
        Jumbo.sendEvent(builder.build())
    }
}
