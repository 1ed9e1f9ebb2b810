/*
 * Asks the fragment's cart state holder to refresh, ignoring the argument.
 */
package com.library.zomato.ordering.menucart.views

class RefreshPaymentAction(private val fragment: BaseCartFragment) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        fragment.cartStateHolder.onRefresh()
    }
}
