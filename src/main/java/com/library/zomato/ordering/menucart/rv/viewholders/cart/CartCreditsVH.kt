package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's credits row; a tap shows the row's popup through [interaction]. */
class CartCreditsVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun showPopup(popupObject: Any)
    }
}
