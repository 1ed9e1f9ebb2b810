package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The call row of the order summary list. */
class OrderSummaryCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
