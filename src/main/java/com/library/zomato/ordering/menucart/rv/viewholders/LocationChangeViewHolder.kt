package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart row that lets the user change the delivery location; taps go to [listener] (also [interaction]). */
class LocationChangeViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onLocationChangeClicked()
        fun onLocationActionClicked() = onLocationChangeClicked()
    }

    val interaction: Listener get() = listener
}
