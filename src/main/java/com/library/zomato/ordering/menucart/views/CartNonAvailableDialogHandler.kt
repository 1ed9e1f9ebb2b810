/*
 * Shows the non-available dialog for an emitted payload unless the cart is an instant cart outside
 * foreground mode; null payloads are ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData

/**
 * Handles non-available dialog events for [BaseCartFragment].
 */
internal class CartNonAvailableDialogHandler(private val fragment: BaseCartFragment) : (CartNonAvailableDialogData?) -> Unit {
    override fun invoke(data: CartNonAvailableDialogData?) {
        data?.let {
            if (!isInlineModifyDisabled(fragment)) {
                fragment.showNonAvailableDialog(it)
            }
        }
    }

    /**
     * True only when a view model exists, its cart repo is not in FOREGROUND mode, and the menu
     * cart repo reports INSTANT_CART; a missing view model or menu cart repo gives false, so the
     * dialog shows.
     */
    private fun isInlineModifyDisabled(fragment: BaseCartFragment): Boolean {
        val vm = fragment.getViewModel()
        return vm != null && (CartMode.FOREGROUND != vm.cartRepo.cartMode && SavedCartIdentifier.INSTANT_CART == vm.menuCartRepo?.getCartIdentifier())
    }
}
