/*
 * Ignores its argument and asks the view model to refresh the cart.
 */
package com.library.zomato.ordering.menucart.views

class ViewModelRefreshHandler(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.viewModel?.refreshCart()
    }
}
