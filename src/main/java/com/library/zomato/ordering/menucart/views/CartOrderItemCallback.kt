/*
 * A function object that passes each cart order item, together with the fragment's
 * universalAdapter, to the fragment's updateItem.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import kotlin.jvm.internal.Lambda

internal class CartOrderItemCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartOrderItemData, Unit> {
    override fun invoke(p: CartOrderItemData) {
        fragment.updateItem(fragment.universalAdapter, p)
    }

}
