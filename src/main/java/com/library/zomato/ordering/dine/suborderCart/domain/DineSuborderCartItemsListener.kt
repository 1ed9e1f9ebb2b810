/*
 * Receives batches of RvItemUpdate to apply to the cart list.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.android.zcommons.utils.RvItemUpdate

interface DineSuborderCartItemsListener {
    fun onItemsUpdated(items: List<RvItemUpdate>)
}
