package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One menu item whose stock changed: how many of it may still be ordered (null: no limit). */
data class InventoryItemDTO(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("max_quantity") @Expose val maxQuantity: Int? = null
) : Serializable
