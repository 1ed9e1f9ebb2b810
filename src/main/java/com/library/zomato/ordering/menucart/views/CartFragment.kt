package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** The cart as a bottom sheet over the menu (a cart config mode other than full page). */
class CartFragment : BaseCartFragment() {
    val cartViewModel: CartFragmentViewModel? get() = viewModel

    /** The share of the screen's height that the cart sheet takes. */
    var heightRatio: Double = 0.9

    /** The overlay over the cart (loader, no content, error). */
    fun getOverlay(): android.view.View = overlay
}
