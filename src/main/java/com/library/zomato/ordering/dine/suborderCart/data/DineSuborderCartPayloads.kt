/*
 * Two small stages of the suborder cart's update path. The curator turns each action request, or a
 * place-order error, into the matching call on its handler and returns whatever that call gives
 * back. The payload handler passes a batch of RvItemUpdate to the page's listener.
 * DineSuborderCartRepoImpl creates one of each, using a DineSuborderCartActionMapper as the
 * handler and the items listener it was given.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionError
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionHandler
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionRequest
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartItemsListener
import com.zomato.android.zcommons.utils.RvItemUpdate

/** Builds the list updates of each request through the page's [handler]. */
class DineSuborderCartPayloadCurator(private val handler: DineSuborderCartActionHandler) {
    fun curateRefreshPagePayloads(request: DineSuborderCartActionRequest.RefreshPage, pageModel: DineSuborderCartPageModel) =
        handler.refreshPageItems(request, pageModel)

    fun curateItemUpdatePayloads(request: DineSuborderCartActionRequest.ItemUpdate) = handler.updateSingleSelectOption(request)

    /**
     * Adding an item and updating a cart item use different handler calls; only these two also
     * take the repo.
     */
    fun curateAddItemPayloads(request: DineSuborderCartActionRequest.AddItem, repo: DineSuborderCartRepoImpl) =
        handler.updateCartItemKeepEmpty(request, repo)

    fun curateCartItemUpdatePayloads(request: DineSuborderCartActionRequest.CartItemUpdate, repo: DineSuborderCartRepoImpl) =
        handler.updateCartItem(request, repo)

    fun curatePlaceOrderButtonTapPayloads(request: DineSuborderCartActionRequest.PlaceOrderButtonTap) =
        handler.placeOrderButtonTapItems(request)

    fun curateCancelPlaceOrderPayloads(request: DineSuborderCartActionRequest.CancelPlaceOrder) = handler.cancelPlaceOrderItems(request)

    fun curateSpecialInstructionPayloads(request: DineSuborderCartActionRequest.SpecialInstruction) =
        handler.updateSpecialInstructions(request)

    fun curatePlaceOrderErrorPayloads(error: DineSuborderCartActionError.PlaceOrderError) = handler.placeOrderErrorItems(error)
}

/** Hands each batch of list updates to the page's list. */
class DineSuborderCartPayloadHandler(var listener: DineSuborderCartItemsListener?) {
    /**
     * Empty batches are dropped, and a batch sent while no listener is set is lost; listener is a
     * var, so it can be set or swapped later.
     */
    fun handlePayloads(payloads: List<RvItemUpdate>) {
        if (payloads.isNotEmpty()) listener?.onItemsUpdated(payloads)
    }
}
