/*
 * Uses one minimum-order-quantity flag to set both the cart button's enabled state and the
 * progress visibility, with null treated as false.
 */
package com.library.zomato.ordering.menucart.views

internal class CartButtonEnabledObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isMinimumOrderQuantityValid: Boolean?) {
        fragment.getCartButton().updateState(isMinimumOrderQuantityValid == true)
        fragment.setProgressVisible(isMinimumOrderQuantityValid == true)
    }
}
