package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl

/** Told of the gold plan actions of the menu and cart. */
interface GoldActionListener {

    /** A gold button was tapped: its action, the screen's source and the tracking extra. */
    fun onGoldActionButtonClicked(data: GoldActionData)

    /** Reprices the menu's cart once a gold plan changes it. */
    object GoldCartUpdater {
        /** [showLoader] shows the menu's loader while the cart is priced; [source] is the refresh's source code. */
        @JvmStatic
        fun refreshCart(viewModel: MenuFragmentViewModelImpl, showLoader: Boolean, source: Int) {
            if (showLoader) viewModel.setLoading(true)
            viewModel.cartRepo.refreshSource = source.toString()
            viewModel.cartRepo.refreshCart()
        }

        /** Reprices the cart page's cart once a gold plan changes it. */
        @JvmStatic
        fun updateCart(viewModel: CartFragmentViewModel) {
            viewModel.refreshCart()
        }
    }
}

/** The cart updater as the cart's observers name it. */
typealias GoldCartUpdater = GoldActionListener.GoldCartUpdater
