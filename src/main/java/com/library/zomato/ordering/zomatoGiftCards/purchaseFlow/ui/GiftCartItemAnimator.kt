package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Every view holder is reused for its own update.
 */
class GiftCartItemAnimator : DefaultItemAnimator(){
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean{
        return true
    }
}
