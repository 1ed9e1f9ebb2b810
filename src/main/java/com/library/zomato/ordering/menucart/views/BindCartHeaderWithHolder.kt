/*
 * A function object that binds cart header data, which may be null, through the fragment's
 * headerHolder, passing headerView as the third argument of bindHeader.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import kotlin.jvm.internal.Lambda

internal class BindCartHeaderWithHolder(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartHeaderData?, Unit> {
    override fun invoke(p: CartHeaderData?) {
        fragment.bindHeader(fragment.headerHolder, p, fragment.headerView)
    }

}
