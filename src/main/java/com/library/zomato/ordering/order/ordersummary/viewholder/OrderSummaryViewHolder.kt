package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.ordersummary.OrderSummaryHost

/** A row of the order summary list; taps go to the screen's click listener. */
class OrderSummaryViewHolder(itemView: View, override val clickListener: Any?) :
    RecyclerView.ViewHolder(itemView), OrderSummaryHost
