package com.daldelia.quickdelivery.ui.screens.pdp.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A product as its detail sheet shows it: name, price against its MRP, unit, and how many are in stock. */
class PdpProduct(
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("mrp") val mrp: Double? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("inventory") val inventory: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
) : Serializable

/** The store's answer for one product. */
class PdpProductResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("product") val product: PdpProduct? = null,
)

/** What a product sheet opens with: the product's id. */
class PdpInitModel(val productId: Int) : Serializable
