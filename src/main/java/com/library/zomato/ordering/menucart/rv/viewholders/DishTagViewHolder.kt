/*
 * Holds a dish tag row whose listener is optional and defaults to null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

class DishTagViewHolder(itemView: View, val listener: DishTagListener? = null) : RecyclerView.ViewHolder(itemView) {
    interface DishTagListener {
        /**
         * Gets the tapped tag's filter item, never null.
         */
        fun onDishTagClicked(item: FilterObject.FilterItem)
    }
}
