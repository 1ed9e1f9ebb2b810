/*
 * Ignores its argument; an empty cart sets cartEmptyEvent to null, and otherwise the cart repo
 * reloads the cart.
 */
package com.library.zomato.ordering.menucart.views

class CartEmptyCheckHandler(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val model = fragment.viewModel
        if (model?.cartRepo?.isCartEmpty() == true) {
            model?.cartEmptyEvent?.value = null
        } else {
            model?.cartRepo?.loadCart()
        }
    }
}
