/*
 * An order's tab id, order id and status, read from json by their snake-case keys; each field is
 * nullable and defaults to null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderDetails(
    @Expose @SerializedName("tab_id") val tabId: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
) : Serializable
