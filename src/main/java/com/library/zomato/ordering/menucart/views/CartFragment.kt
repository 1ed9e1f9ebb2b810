package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** The cart as a bottom sheet over the menu (a cart config mode other than full page). */
class CartFragment : BaseCartFragment() {
    val cartViewModel: CartFragmentViewModel? get() = viewModel
}
