/*
 * A function object that sends a cart next action to the fragment's cartStateHolder for handling.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import kotlin.jvm.internal.Lambda

internal class CartNextActionCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartNextActionData?, Unit> {
    override fun invoke(p: CartNextActionData?) {
        // A null action is dropped and never reaches the state holder.
        p?.let {
            fragment.cartStateHolder.handleNextAction(it)
        }
    }

}
