package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu item row. */
open class MenuCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Told of the taps on a menu item row. */
    interface Listener
}
