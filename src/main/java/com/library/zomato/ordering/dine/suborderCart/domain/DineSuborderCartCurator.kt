package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Builds the rows of the suborder cart from the repository's order. */
class DineSuborderCartCurator {

    /** The cart's items, then the options sections the server sent, then the instructions row. */
    fun curateRvItems(pageData: DineSuborderCartPageData, repo: DineSuborderCartRepoImpl): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        repo.orderItems.forEach { rows.add(CartOrderItemData(it)) }
        pageData.suborderOptions?.let { rows.addAll(it) }
        rows.add(CartSpecialInstructionsData(repo.specialInstruction))
        return rows
    }

    /** The row of [item] as the repository holds it now. */
    fun getCartOrderItemData(item: OrderItem, repo: DineSuborderCartRepoImpl): CartOrderItemData =
        CartOrderItemData(repo.orderItems.firstOrNull { MenuCartHelper.isSameOrderItem(it, item) } ?: item)
}
