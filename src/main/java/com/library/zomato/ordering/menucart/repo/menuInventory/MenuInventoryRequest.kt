package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stock check of [items] of restaurant [resId]; [source] names the cart that asks. */
data class MenuInventoryRequest(
    @SerializedName("items") @Expose val items: List<MenuInventoryRequestItemDTo>? = null,
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("source") @Expose val source: String? = null,
) : Serializable

/** One item of a stock check and the quantity wanted. */
data class MenuInventoryRequestItemDTo(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("quantity") @Expose val quantity: Int = 0,
) : Serializable
