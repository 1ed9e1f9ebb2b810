package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** A quick-delivery action that changes the cart: its payload names the product to add. */
class CalvizoModifyCartActionData(
    @Expose @SerializedName("payload") private val payload: Payload? = null
) : ActionData, Serializable {

    /** What to change: the product to add. */
    class Payload(@Expose @SerializedName("add_item") private val addItem: CartProduct? = null) : Serializable {
        fun getAdd_item(): CartProduct? = addItem
    }

    /** A product to put in the cart: its id, name, price and the quantity wanted. */
    class CartProduct(
        @Expose @SerializedName("product_id") private val productId: Int? = null,
        @Expose @SerializedName("name") private val name: String? = null,
        @Expose @SerializedName("price") private val price: Double? = null,
        @Expose @SerializedName("quantity") private val quantity: Int? = null,
    ) : Serializable {
        fun getProductId(): Int? = productId
        fun getName(): String? = name
        fun getPrice(): Double? = price
        fun getQuantity(): Int? = quantity
    }

    fun getPayload(): Payload? = payload
}
