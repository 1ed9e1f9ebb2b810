package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartGoldItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener

/** The cart's gold membership row ([goldItemData]); a tap goes to [listener]. */
class CartGoldItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onClicked()

        /** A tap on the row's button, with the row's data. */
        fun onGoldItemClicked(data: CartGoldItemData?) = onClicked()
    }

    var goldItemData: CartGoldItemData? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 8))
    }

    /** The listener, under the name the cart's click listeners read. */
    val interaction: Listener? get() = listener
}
