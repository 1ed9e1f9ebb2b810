/*
 * Turns suborder cart actions and errors into lists of RvItemUpdate for the recycler view, and
 * mutates the page model's row objects in place when an update carries new data. Cart item edits
 * go through buildCartItemUpdates, which rebuilds the item with the curator. Place-order taps,
 * cancels and place-order errors share buildStepperPayloads to turn every cart item's stepper off
 * or back on. Refreshes insert a loader row sized by the height provider. No state is kept between
 * calls beyond the constant noSelectionIndex.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

class DineSuborderCartActionMapper(
    val curator: DineSuborderCartCurator,
    val heightProvider: DineLoaderHeightProvider
) : DineSuborderCartActionHandler {
    /**
     * Sentinel meaning no matching row has been found yet; adapter indices are never negative, so
     * -1 cannot clash with one.
     */
    val noSelectionIndex = -1

    companion object {
        /**
         * Sends one payload to each CartOrderItemData row at its adapter index and nothing to
         * other rows; a null page model yields an empty list. For rows [header, item, item] with
         * enableStepper false, this gives DisableStepperTapPayload updates at 1 and 2.
         */
        @JvmStatic
        fun buildStepperPayloads(cartPageModel: DineSuborderCartPageModel?, enableStepper: Boolean): ArrayList<RvItemUpdate> {
            val updates = ArrayList<RvItemUpdate>()
            val payload = if (enableStepper) CartOrderItemData.EnableStepperTapPayload else CartOrderItemData.DisableStepperTapPayload
            cartPageModel?.rvItems?.forEachIndexed { index, uniRvData ->
                if (uniRvData is CartOrderItemData) {
                    updates.add(RvItemUpdate.PayloadUpdate(index, payload))
                }
            }
            return updates
        }
    }

    /**
     * Every cart item row gets an ItemChanged, and only the first row that
     * MenuCartHelper.isSameOrderItem matches to the edited item takes the new OrderItem. That row
     * then gets a second ItemChanged. If its quantity is zero, it is not always-show and forced is
     * false, it gets an ItemRemoved instead. Removals are appended after all changes, so the
     * change indices still refer to positions before anything is removed.
     */
    fun buildCartItemUpdates(
        data: OrderItem,
        cartPageModel: DineSuborderCartPageModel?,
        sharedModel: DineSuborderCartRepoImpl,
        forced: Boolean
    ): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        val cartItem = curator.getCartOrderItemData(data, sharedModel)
        val removeUpdates = mutableListOf<RvItemUpdate.ItemRemoved>()
        var foundItem = false
        cartPageModel?.rvItems?.forEachIndexed { index, uniRvData ->
            if (uniRvData is CartOrderItemData) {
                updates.add(RvItemUpdate.ItemChanged(index, uniRvData))
                if (!foundItem && MenuCartHelper.isSameOrderItem(cartItem.orderItem, uniRvData.orderItem)) {
                    foundItem = true
                    uniRvData.orderItem = cartItem.orderItem
                    // For example, decrementing from 1 to 0 with forced false removes the row,
                    // while updateCartItemKeepEmpty passes forced true and keeps it at quantity 0.
                    if (forced || cartItem.orderItem.quantity != 0 || cartItem.orderItem.isAlways_show_on_checkout) {
                        updates.add(RvItemUpdate.ItemChanged(index, uniRvData))
                    } else {
                        removeUpdates.add(RvItemUpdate.ItemRemoved(index))
                    }
                }
            }
        }

        updates.addAll(removeUpdates)
        return updates
    }

    /**
     * Finds the first and last rows whose IdentifiableData id is in action.ids and sends a
     * RangeChanged over that span. If no loader row exists yet, one is inserted at the first
     * match, sized by the height provider, or by size_40 when that height is not positive. With no
     * match and no loader, a size_100 loader is appended at the end. Null ids give no updates.
     */
    override fun refreshPageItems(
        action: DineSuborderCartActionRequest.RefreshPage,
        cartPageModel: DineSuborderCartPageModel
    ): List<RvItemUpdate> {
        var loaderAdded = false
        var startIndex = noSelectionIndex
        var endIndex = startIndex
        var indexCounter = 0
        val ordersToRefresh = action.ids ?: return emptyList()
        cartPageModel.rvItems.forEach {
            if (it is ZDineLoaderData) {
                loaderAdded = true
            }
            if (it is IdentifiableData) {
                val idOrder = it.id
                if (idOrder != null && ordersToRefresh.contains(idOrder)) {
                    if (startIndex == noSelectionIndex) {
                        startIndex = indexCounter
                    }
                    // endIndex follows the last match, so the range also covers rows lying between
                    // matches: matches at 2 and 5 give RangeChanged(2, 4).
                    endIndex = indexCounter
                }
            }
            ++indexCounter
        }
        val list = ArrayList<RvItemUpdate>()
        if (startIndex != noSelectionIndex && endIndex != noSelectionIndex) {
            val loaderHeight = heightProvider.getLoaderHeight(startIndex, endIndex)
            val defaultHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
            val loaderData = ZDineLoaderData(
                if (loaderHeight <= 0) defaultHeight else loaderHeight
            )
            list.add(RvItemUpdate.RangeChanged(startIndex, endIndex - startIndex + 1))
            if (!loaderAdded) {
                list.add(RvItemUpdate.ItemInserted(startIndex, loaderData))
                // Marked so the fallback loader below is not added as well.
                loaderAdded = true
            }
        }

        if (!loaderAdded) {
            val loaderData = ZDineLoaderData(ResourceUtils.getDimensionPixelSize(R.dimen.size_100))
            list.add(RvItemUpdate.ItemInserted(cartPageModel.rvItems.size, loaderData))
        }
        return list
    }

    override fun updateCartItem(
        action: DineSuborderCartActionRequest.CartItemUpdate,
        sharedModel: DineSuborderCartRepoImpl
    ): ArrayList<RvItemUpdate> {
        val cartPageModel = action.pageModel
        return buildCartItemUpdates(action.orderItem, cartPageModel, sharedModel, false)
    }

    override fun updateCartItemKeepEmpty(
        action: DineSuborderCartActionRequest.AddItem,
        sharedModel: DineSuborderCartRepoImpl
    ): ArrayList<RvItemUpdate> {
        val cartPageModel = action.pageModel
        return buildCartItemUpdates(action.orderItem, cartPageModel, sharedModel, true)
    }

    /**
     * Disables every cart item stepper while an order is being placed; cancelPlaceOrderItems and
     * placeOrderErrorItems re-enable them the same way.
     */
    override fun placeOrderButtonTapItems(action: DineSuborderCartActionRequest.PlaceOrderButtonTap): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        updates.addAll(buildStepperPayloads(action.pageModel, false))
        return updates
    }

    override fun cancelPlaceOrderItems(action: DineSuborderCartActionRequest.CancelPlaceOrder): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        updates.addAll(buildStepperPayloads(action.pageModel, true))
        return updates
    }

    override fun updateSpecialInstructions(action: DineSuborderCartActionRequest.SpecialInstruction): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        // Every special-instructions row gets the new text in place and is redrawn.
        action.pageModel?.rvItems?.forEachIndexed { index, uniRvData ->
            if (uniRvData is CartSpecialInstructionsData) {
                uniRvData.specialIntruction = action.instruction
                updates.add(RvItemUpdate.ItemChanged(index, uniRvData))
            }
        }
        return updates
    }

    override fun placeOrderErrorItems(error: DineSuborderCartActionError.PlaceOrderError): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        updates.addAll(buildStepperPayloads(error.pageModel, true))
        return updates
    }

    /**
     * Moves the selection within a single-select options row. data.selectedPos is set in place,
     * then two payloads for the row at action.position redraw the old option as deselected and the
     * new one as selected. An option carrying ButtonData is rebuilt with createFromButtonData;
     * otherwise it is reused as is. Null options, or a position that is out of range or not an
     * item, end the call with no payloads.
     */
    override fun updateSingleSelectOption(action: DineSuborderCartActionRequest.ItemUpdate): ArrayList<RvItemUpdate> {
        val updates = ArrayList<RvItemUpdate>()
        val data = action.optionsData
        val prevPos = data.selectedPos
        if (data.options == null) {
            return updates
        }

        val newPos = action.selectedPosition
        data.selectedPos = newPos
        val oldOption1 = CollectionUtils.getSafely(prevPos, data.options ?: return updates) as? DineButtonOptionsSingleSelectItemData ?: return updates
        val newOption0 = CollectionUtils.getSafely(newPos, data.options ?: return updates) as? DineButtonOptionsSingleSelectItemData ?: return updates
        val buttonDataForOld = oldOption1.networkData as? ButtonData
        val deselectedOption = buttonDataForOld?.let { DineButtonOptionsSingleSelectItemData.createFromButtonData(prevPos, it, false) } ?: oldOption1
        val buttonDataForSelectedOption = newOption0.networkData as? ButtonData
        val selectedOption = buttonDataForSelectedOption?.let { DineButtonOptionsSingleSelectItemData.createFromButtonData(newPos, it, true) } ?: newOption0

        updates.add(RvItemUpdate.PayloadUpdate(action.position, DineButtonOptionsSingleSelectData.UpdateOptionData(prevPos, deselectedOption)))
        updates.add(RvItemUpdate.PayloadUpdate(action.position, DineButtonOptionsSingleSelectData.UpdateOptionData(newPos, selectedOption)))
        return updates
    }
}
