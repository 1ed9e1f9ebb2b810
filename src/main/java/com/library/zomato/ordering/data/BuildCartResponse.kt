package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a build-cart request: the menu, and the priced cart, handled as a calculated cart. */
class BuildCartResponse(
    @SerializedName("menu_info")
    val menuInfo: ZMenuInfo? = null,
    @SerializedName("cart_info")
    val cartInfo: CalculateCart? = null,
    /** "failed" when the server refuses the cart, with its reason. */
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
) : Serializable
