package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's block of ordered items. Its switch that picks items for the bill tells [SelectionListener]. */
class CartItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface SelectionListener {
        /** Picking items for the bill was turned on (true) or off. */
        fun onSelectItemsToggled(selectItemsChange: Boolean)
    }
}
