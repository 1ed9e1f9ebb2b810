package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener

/** A section header row of the cart; a tap goes to [listener]. */
class CartSectionViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSectionClicked()
    }

    init {
        itemView.setOnClickListener(ViewClickListener(this, 10))
    }
}
