/*
 * Pushes a new set of cart order items, special instructions and bill data into the fragment,
 * which applies them to its universal adapter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData

/**
 * Handles cart items update observation for [BaseCartFragment].
 */
internal class CartItemsUpdateObserver(private val fragment: BaseCartFragment) : (Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>) -> Unit {
    override fun invoke(items: Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>) {
        // The triple is unpacked by position: first the order item list, then the special
        // instructions, then the bill item, passed in that order.
        fragment.updateCartItems(fragment.getUniversalAdapter(), items.first, items.second, items.third)
    }
}
