/*
 * Passes cart dialog data straight to the fragment, which shows the dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

class CartDialogHandler(private val fragment: BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(it: CartDialogData) {
        fragment.showCartDialog(it)
    }
}
