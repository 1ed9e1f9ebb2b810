/*
 * Declares how cart-page snippets and order items become cart display data: the snippet transforms
 * take a set of selected ids, and the item builders may read a MenuCartRepo, which can be null.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.OrderItemsCardData

interface CartItemMapper {
    fun transformSnippet(snippet: SnippetResponseData, selection: Set<String>): SnippetResponseData
    /**
     * Accepts a null list yet promises a non-null list back, so callers need no null check on the
     * result.
     */
    fun transformSnippets(snippets: ArrayList<SnippetResponseData>?, selection: Set<String>): ArrayList<SnippetResponseData>
    fun buildOrderItemsCard(snippets: List<SnippetResponseData>?): OrderItemsCardData?
    fun buildCartOrderItem(item: OrderItem, repo: MenuCartRepo?): CartOrderItemData?
    fun buildExtraItems(items: List<Any>?, fromResponse: ZomatoPayV3CartPageResponse.ExtraData?, repo: MenuCartRepo?): List<Any>?
}
