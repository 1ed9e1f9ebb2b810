package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's applied promo row: a tap asks [listener] for the promo's popup. */
class CartPromoViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPopupRequested(popupObject: Any?, state: String?)
    }
}
