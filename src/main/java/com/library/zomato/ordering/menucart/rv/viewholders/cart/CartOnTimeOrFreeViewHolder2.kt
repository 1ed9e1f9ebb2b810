package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's on-time-or-free row, second design; its button's action goes to [interaction]. */
class CartOnTimeOrFreeViewHolder2(itemView: View, val interaction: CartOnTimeOrFreeViewHolder.Interaction) :
    RecyclerView.ViewHolder(itemView)
