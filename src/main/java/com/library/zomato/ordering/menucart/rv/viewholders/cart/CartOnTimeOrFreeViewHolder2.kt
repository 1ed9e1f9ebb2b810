package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's on-time-or-free row, second design; its button's action goes to [interaction]. */
class CartOnTimeOrFreeViewHolder2(itemView: View, val interaction: CartOnTimeOrFreeViewHolder.Interaction) :
    RecyclerView.ViewHolder(itemView) {

    /** The row's taps go to [interaction]. */
    val listener: CartOnTimeOrFreeViewHolder.Interaction get() = interaction

    /** A tap on the row: the option ([data]) is picked, or dropped when it was picked, through [interaction]. */
    fun onItemClicked(data: com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData) {
        interaction.onOptionToggled(data.selected != true, data.amount ?: 0.0, data.itemName.orEmpty(), data.applyPopupObject, data.snippetType.orEmpty())
    }
}
