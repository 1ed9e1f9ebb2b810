/*
 * Handles each cart order update in up to three steps: a one-time freebie unlock popup, the
 * adapter update, and, for instant carts, an event carrying the item with its restaurant details.
 * All state is read from and written to the view model's menuCartRepo, so the popup flag lasts
 * across calls for as long as that repo lives.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.CartAnalyticsTracker
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import kotlin.jvm.internal.Lambda

internal class CartOrderUpdateHandler(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<CartOrderUpdateItemData, Unit> {
    override fun invoke(p: CartOrderUpdateItemData) {
        // For v2 freebie offers, the unlock popup is shown only once
        if (fragment.viewModel?.menuCartRepo?.freebieOfferVersion.equals("v2", false) &&
            fragment.viewModel?.menuCartRepo?.autoAddFreebiePopupShown == false) {
            // Without selected items no popup is built. Otherwise the first dish offer whose data
            // is a FreebieOffer is passed, or null if there is none, and a missing subtotal is
            // sent as 0.0.
            fragment.viewModel?.menuCartRepo?.selectedItems?.let { selectedItems ->
                fragment.viewModel?.menuCartRepo?.menuOfferUnlockPopupHandler?.createPopupData(
                    selectedItems,
                    fragment.viewModel?.menuCartRepo?.dishOffers?.firstOrNull { offer ->
                        offer.offerData is FreebieOffer
                    }?.offerData as? FreebieOffer,
                    fragment.viewModel?.menuCartRepo?.subTotalForFreebieOffer
                        ?: 0.0
                )?.let { showPopup ->
                    fragment.showAlertPopup(showPopup)
                }
            }
            // The flag is set even when no popup was built, so the popup is not tried again for
            // this repo.
            fragment.viewModel?.menuCartRepo?.autoAddFreebiePopupShown = true
        }
        // This runs on every update, whether or not the popup branch ran.
        fragment.updateOrderItem(fragment.universalAdapter, p)
        val orderItemData = p.cartOrderItemData
        fragment.viewModel?.menuCartRepo?.let { repo ->
            // Instant cart items are broadcast with their restaurant details attached
            if (SavedCartIdentifier.INSTANT_CART == repo.getCartIdentifier()) {
                val orderItem = orderItemData.orderItem
                orderItem.resImage =
                    repo.restaurant?.thumbimage
                orderItem.resId = repo.resId

                orderItem.resName =
                    repo.restaurant?.name

                orderItem.currency = repo.currency
                orderItem.affix =
                    repo.menuInfo?.affix
                // The restaurant fields are filled in before posting, so subscribers receive them.
                EventBus.post(
                    CommonsEvent(
                        CartAnalyticsTracker,
                        orderItem
                    )
                )
            }
        }
    }

}
