package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.SwitchingClickListener

/** The menu's search bar row: a tap tells [itemListener] to open the menu's search. */
class SearchBarViewHolder(itemView: View, val itemListener: SearchBarListener?) : RecyclerView.ViewHolder(itemView) {

    interface SearchBarListener {
        fun onSearchBarClicked()
    }

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 29))
    }
}
