/*
 * Applies cart update data through the fragment's updateCart, together with the host window, which
 * is null when there is no activity. Null data throws.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.UpdateCartData

internal class CartFrag_UpdateCartListener(
    private val fragment: BaseCartFragment
) : (UpdateCartData?) -> Unit {
    override fun invoke(p: UpdateCartData?) {
        fragment.updateCart(p!!, fragment.hostActivity?.window)
    }
}
