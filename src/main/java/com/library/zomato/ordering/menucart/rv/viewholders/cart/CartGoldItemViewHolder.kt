package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener

/** The cart's gold membership row; a tap goes to [listener]. */
class CartGoldItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onClicked()
    }

    init {
        itemView.setOnClickListener(ViewClickListener(this, 8))
    }
}
