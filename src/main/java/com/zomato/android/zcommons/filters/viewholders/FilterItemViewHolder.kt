package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** One filter row of the filters sheet; a tap on it goes to [interaction] with its filter item. */
class FilterItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFilterItemClicked(item: FilterObject.FilterItem)
    }
}
