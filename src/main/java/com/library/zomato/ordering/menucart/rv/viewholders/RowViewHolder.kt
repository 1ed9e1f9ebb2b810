package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A selectable row; a tap tells [listener] which index it stands for. */
class RowViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRowSelected(index: Int)
    }

    var selectedIndex: Int = 0
}
