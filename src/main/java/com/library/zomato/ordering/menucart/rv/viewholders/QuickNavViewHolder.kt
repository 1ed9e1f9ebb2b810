/*
 * Holds a quick navigation strip row; bind only stores the strip data, and its click handling is
 * set up once, when the holder is created.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The menu's quick navigation strip; a tap hands the strip's action to [listener]. */
class QuickNavViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onQuickNavSectionClicked(actionData: ActionItemData?)
    }

    /**
     * Null until bind runs, and null again when bind gets null.
     */
    var stripData: BaseQuickNavStripData? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 5))
    }

    fun bind(data: BaseQuickNavStripData?) {
        stripData = data
    }
}
