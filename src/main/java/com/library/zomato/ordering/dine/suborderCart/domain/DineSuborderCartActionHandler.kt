/*
 * Declares one method per kind of cart request, plus one for a failed placing. Each method returns
 * the ordered list of RecyclerView updates that shows that change. The cart-item methods take the
 * repository itself, not only the request.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.zomato.android.zcommons.utils.RvItemUpdate

/** Turns each cart request into the list updates that show it. */
interface DineSuborderCartActionHandler {
    fun refreshPageItems(action: DineSuborderCartActionRequest.RefreshPage, cartPageModel: DineSuborderCartPageModel): List<RvItemUpdate>

    /**
     * Pairs with the request whose row is dropped at zero quantity.
     */
    fun updateCartItem(action: DineSuborderCartActionRequest.CartItemUpdate, sharedModel: DineSuborderCartRepoImpl): List<RvItemUpdate>

    /**
     * Pairs with the add request, whose row stays even at zero quantity.
     */
    fun updateCartItemKeepEmpty(action: DineSuborderCartActionRequest.AddItem, sharedModel: DineSuborderCartRepoImpl): List<RvItemUpdate>

    fun placeOrderButtonTapItems(action: DineSuborderCartActionRequest.PlaceOrderButtonTap): List<RvItemUpdate>

    fun cancelPlaceOrderItems(action: DineSuborderCartActionRequest.CancelPlaceOrder): List<RvItemUpdate>

    fun updateSpecialInstructions(action: DineSuborderCartActionRequest.SpecialInstruction): List<RvItemUpdate>

    /**
     * Takes the error itself, not a request, so its page model comes from the error.
     */
    fun placeOrderErrorItems(error: DineSuborderCartActionError.PlaceOrderError): List<RvItemUpdate>

    fun updateSingleSelectOption(action: DineSuborderCartActionRequest.ItemUpdate): List<RvItemUpdate>
}
