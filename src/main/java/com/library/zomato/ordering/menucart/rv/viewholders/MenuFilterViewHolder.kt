package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** The menu's filter row: filter chips and the search bar; what the user does on it goes to [listener]. */
class MenuFilterViewHolder(itemView: View, val listener: FilterListener?) : RecyclerView.ViewHolder(itemView) {

    interface FilterListener {
        /** A filter was switched on or off. */
        fun onFilterChanged(item: FilterObject.FilterItem?)

        /** The filters the row shows were seen. */
        fun onFilterImpression(list: List<FilterObject.FilterItem>?)

        fun onSearchBarClicked()
    }
}
