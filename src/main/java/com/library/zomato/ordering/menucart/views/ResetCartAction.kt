/*
 * Hides the no-cart view, then asks the cart state holder to reset.
 */
package com.library.zomato.ordering.menucart.views

class ResetCartAction(private val fragment: BaseCartFragment) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        fragment.hideNoCartView()
        fragment.cartStateHolder.onReset()
    }
}
