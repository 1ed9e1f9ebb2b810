package com.library.zomato.ordering.crystal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of the order-tracking page; its actions go to [interaction]. */
class CrystalViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun handleActionItem(actionItemData: ActionItemData?)
    }

    /** A row's callback; no line of the app calls a member of it. */
    interface Callback
}
