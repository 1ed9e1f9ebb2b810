package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * f returns true for every view holder.
 */
class GiftCartItemAnimator : DefaultItemAnimator(){
    override fun f(viewHolder: RecyclerView.ViewHolder): Boolean{
        return true
    }
}
