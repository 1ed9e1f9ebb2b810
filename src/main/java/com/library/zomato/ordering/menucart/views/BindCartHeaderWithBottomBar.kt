/*
 * A function object that binds cart header data, which may be null, through cartHeaderViewHolder
 * together with bottomBarView, not through headerHolder and headerView.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import kotlin.jvm.internal.Lambda

internal class BindCartHeaderWithBottomBar(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartHeaderData?, Unit> {
    override fun invoke(p: CartHeaderData?) {
        fragment.bindHeader(fragment.cartHeaderViewHolder, p, fragment.bottomBarView)
    }

}
