/*
 * Gson maps a restaurant's cashless cart reply onto these nullable fields: status and message,
 * restaurant id, bill and payable amounts, and a nested ribbon object.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's cashless cart: the bill to pay and the ribbon above it. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("bill_amount") @Expose val billAmount: Double? = null,
    @SerializedName("payable_amount") @Expose val payableAmount: Double? = null,
    @SerializedName("ribbon_data") @Expose val ribbonData: RibbonData? = null
) : Serializable {
    /**
     * Holds the "ribbon_data" object, of which only "text" is mapped; it is Serializable so that
     * the whole response stays serializable.
     */
    class RibbonData(
        @SerializedName("text") @Expose val text: String? = null
    ) : Serializable
}
