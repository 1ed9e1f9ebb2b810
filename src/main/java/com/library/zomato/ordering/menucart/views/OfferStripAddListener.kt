/*
 * Handles the cart offer strip. Opening the offer selection sheet and pressing the add button are
 * both logged through tracking built on the view model's repo.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferStripViewHolder
import com.library.zomato.ordering.menucart.tracking.CartTrackingState
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData

class OfferStripAddListener(
    private val fragment: BaseCartFragment
) : CartOfferStripViewHolder.Interaction {

    override fun onOfferActionClicked(item: ActionItemData?) {
        // Only this action type is handled, so a null item or any other type is ignored.
        if ("open_offer_item_selection_sheet" == item?.actionType) {
            fragment.getViewModel()?.menuCartRepo?.let { repo ->
                CartTrackingState(repo).trackClick()
            }
            (item?.actionData as? OfferItemSelectionSheetData)?.source =
                "cart_offer_available_strip"
            fragment.getCartStateHolder().performAction(item?.actionData as? ActionData)
        }
    }

    override fun onAddClicked() {
        fragment.getViewModel()?.menuCartRepo?.let { repo ->
            CartTrackingState(repo).trackClick()
        }

        fragment.getViewModel()?.menuCartRepo?.let { repo ->
            CartTrackingState(repo).trackAction(null, "add", "cart_offer_available_strip")
        }
        // The refresh runs even when tracking was skipped because there was no view model or repo.
        fragment.getCartStateHolder().refreshCart()
    }
}
