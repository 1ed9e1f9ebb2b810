/*
 * Passes a cart-sheet-closed signal to the fragment's cart state, and does nothing when that state
 * is null.
 */
package com.library.zomato.ordering.menucart.views

internal class CartFrag_CartSheetClosedListener(private val fragment: BaseCartFragment) : (Unit?) -> Unit {
    override fun invoke(p: Unit?) {
        fragment.cartState?.onCartSheetClosed()
    }
}
