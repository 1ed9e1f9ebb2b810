/*
 * Holds the data a list row shows, and an optional interaction that is handed the tapped item's
 * data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MenuInfoViewHolder(itemView: View, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked(data: Any?)
    }

    var currentData: Any? = null
}
