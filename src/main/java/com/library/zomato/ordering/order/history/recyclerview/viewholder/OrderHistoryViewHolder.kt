package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One past order's row of the order history list. */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
