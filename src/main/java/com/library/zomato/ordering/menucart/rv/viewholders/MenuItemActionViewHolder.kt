package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu row with an action; a tap goes to [interaction] (also [listener]) with its position or data. */
class MenuItemActionViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked(position: Int)
        fun onItemClicked(data: Any?)
    }

    val listener: Interaction? get() = interaction
    var itemPosition: Int = 0
    var data: Any? = null
}
