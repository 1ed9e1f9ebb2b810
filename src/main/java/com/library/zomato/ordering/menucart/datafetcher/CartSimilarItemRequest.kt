/*
 * Serializable request carrying a restaurant id, a source, a focused out-of-stock item and lists
 * of unavailable and available items.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.OutOfStockItemData

import java.io.Serializable

data class CartSimilarItemRequest(
    val resId: String? = null,
    val source: String? = null,
    val focusedItem: OutOfStockItemData.OosItem? = null,
    val unavailableItemDetails: List<OutOfStockItemData.OosItem>? = null,
    val availableItemDetails: List<OutOfStockItemData.OosItem>? = null,
) : Serializable
