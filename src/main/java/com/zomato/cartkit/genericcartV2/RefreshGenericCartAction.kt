package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A cart-update event's payload for the generic cart: the sub-carts by id, each with the body to
 * send back; the cart collects their picked tickets into its "order" param and fetches again.
 */
class RefreshGenericCartAction(
    @Expose @SerializedName("sub_cart_map") var subCartMap: Map<String, SubCart>? = null,
) : Serializable {

    class SubCart(
        @Expose @SerializedName("request_body") var requestBodyData: Any? = null,
    ) : Serializable
}
