package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

/** The cart's row of a promo that could not be applied: its message; a tap hands the row's state to [listener]. */
class CartPromoErrorViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoErrorStateClicked(state: String?)
    }

    fun bind(data: CartPromoErrorData) {
        (itemView as TextView).text = data.title?.text
        itemView.setOnClickListener(DispatchingClickListener(24, this, data))
    }
}
