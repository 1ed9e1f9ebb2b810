/*
 * Hands a possibly null CartResHeader to the fragment's setResHeaderData unchanged, as a function
 * value.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartResHeader

internal class CartFrag_ResHeaderListener(private val fragment: BaseCartFragment) : (CartResHeader?) -> Unit {
    override fun invoke(p: CartResHeader?) {
        fragment.setResHeaderData(p)
    }
}
