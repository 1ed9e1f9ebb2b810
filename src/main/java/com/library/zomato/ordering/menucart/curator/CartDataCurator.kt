package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData

/** The cart screen's rows: a dish, the special-instructions row and a bill line. */
class CartDataCurator : BaseCartCurator() {

    /** The row of one dish of the cart of [cartRepo] (restaurant [repo]). */
    fun curateItem(item: OrderItem, cartRepo: CartRepoImpl, repo: CartRepo): CartOrderItemData =
        CartOrderItemData(item)

    /** The bill line of [item]: its name and what it costs, its total or else its unit cost. */
    fun curateBillItem(item: OrderItem, showTotal: Boolean): CartBillItemData =
        CartBillItemData(item.item_name, MenuCartUIHelper.formatAmount(if (showTotal) item.total_cost else item.unit_cost))

    companion object {
        /** The special-instructions row with the text typed so far ([specialInstruction]). */
        @JvmStatic
        fun curateSpecialInstructions(
            specialInstructions: SpecialInstructions,
            specialInstruction: String?,
            placeholder: String?,
        ): CartSpecialInstructionsData = CartSpecialInstructionsData(specialInstruction ?: placeholder)
    }
}
