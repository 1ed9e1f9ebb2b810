package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart promo strip's row: a tap either opens the promo or removes it, told to [listener]. */
class CartPromoStripViewHolder(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCartPromoStripClicked(data: CartPromoStripData)
        fun onPromoRemoveClicked(data: CartPromoStripData)
    }

    /** [listener], under the name the click listeners read. */
    val interaction: Interaction? get() = listener
}
