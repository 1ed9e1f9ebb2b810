/*
 * Shows the cart button unless the emitted flag is exactly false, so null still leaves it visible.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class CartButtonVisibilityObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        fragment.getCartButton().setVisibility(if (isVisible != false) View.VISIBLE else View.GONE)
    }
}
