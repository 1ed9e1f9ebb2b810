package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A quick-delivery product as the cart takes it: its name, prices, SKU, variant and the most the cart may hold. */
data class Product(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("buy_params") val buyParams: List<String>? = null,
    @Expose @SerializedName("mrp") val mrp: Int? = null,
    @Expose @SerializedName("price") val price: Double? = null,
    @Expose @SerializedName("sku_id") val skuId: String? = null,
    @Expose @SerializedName("variant") val variant: String? = null,
    @Expose @SerializedName("max_cart_count") val maxCartCount: Int? = null,
) : Serializable
