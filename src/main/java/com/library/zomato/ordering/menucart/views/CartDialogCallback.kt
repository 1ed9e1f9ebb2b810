/*
 * A function object that passes each non-null cart dialog payload to the fragment, which shows the
 * dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import kotlin.jvm.internal.Lambda

internal class CartDialogCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartDialogData, Unit> {
    override fun invoke(p: CartDialogData) {
        fragment.showCartDialog(p)
    }

}
