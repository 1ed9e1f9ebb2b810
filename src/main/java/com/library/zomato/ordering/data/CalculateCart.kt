package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to a calculate-cart request: the order priced, each bill section filled;
 * the local order syncs its bill sections with it.
 */
class CalculateCart(
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
) : Serializable
