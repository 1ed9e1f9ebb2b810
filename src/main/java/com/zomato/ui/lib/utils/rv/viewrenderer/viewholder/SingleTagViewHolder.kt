package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row of one tag; its tap hands the tag's action to [interaction]. */
class SingleTagViewHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onSingleTagItemClicked(clickAction: ActionItemData)
    }
}
