package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.utils.ZTracker

/** Tracks taps on the cart of [repo]'s restaurant: its id and the units in the cart go with each event. */
class CartTrackingState(private val repo: MenuCartRepo) {

    fun trackClick() {
        ZTracker.trackEvent("O2CartOfferStripTapped", repo.resId.toString(), repo.getCartItemCount(repo.selectedItems).toString())
    }

    /** An action of the cart: [id] of what it acts on, its [type] and the [source] it came from. */
    fun trackAction(id: String?, type: String, source: String) {
        ZTracker.trackEvent("O2CartActionTapped", repo.resId.toString(), id, type, source)
    }
}
