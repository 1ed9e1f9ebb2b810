package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One past order's row of the order history list; a tap opens the order through [interaction]. */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The history page told an order was tapped: its tab id and row. */
    interface Interaction {
        fun onOrderItemClicked(tabId: String?, position: Int)
    }

    var interaction: Interaction? = null
}
