package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * What the suborder cart page asks of its repository. Requests that read the page model get the
 * current one in [pageModel] before their payloads are built.
 */
sealed class DineSuborderCartActionRequest {
    var pageModel: DineSuborderCartPageModel? = null

    /** Loading from scratch: the loader over an empty page. */
    object Reset : DineSuborderCartActionRequest()

    /** The orders [ids] are being refreshed; a loader stands in for their rows. */
    class RefreshPage(val ids: List<String>?) : DineSuborderCartActionRequest()

    /** Option [selectedPosition] picked in the options section at list [position]. */
    class ItemUpdate(
        val optionsData: DineButtonOptionsSingleSelectData,
        val selectedPosition: Int,
        val position: Int,
    ) : DineSuborderCartActionRequest()

    /** One more of [item] (its row stays even at zero). */
    class AddItem(val item: OrderItem) : DineSuborderCartActionRequest() {
        val orderItem: OrderItem get() = item
    }

    /** [item]'s quantity changed; a row at zero is removed. */
    class CartItemUpdate(val item: OrderItem) : DineSuborderCartActionRequest() {
        val orderItem: OrderItem get() = item
    }

    object EnableBottomButton : DineSuborderCartActionRequest()

    class PlaceOrderButtonTap : DineSuborderCartActionRequest()

    class CancelPlaceOrder : DineSuborderCartActionRequest()

    class SpecialInstruction(val instruction: String?) : DineSuborderCartActionRequest()

    class BottomButtonChange(val buttonData: GenericCartButton.GenericCartButtonData?) : DineSuborderCartActionRequest()
}
