/*
 * A function object that passes each cart header value, which may be null, to the fragment's
 * setCartHeader.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import kotlin.jvm.internal.Lambda

internal class SetCartHeaderCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartHeaderData?, Unit> {
    override fun invoke(p: CartHeaderData?) {
        fragment.setCartHeader(p)
    }

}
