package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** One filter group (a [FilterObject.FilterContainer]) of the filters sheet; a tap selects it through [listener]. */
class FilterViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFilterSelected(filterContainer: FilterObject.FilterContainer)
    }
}
