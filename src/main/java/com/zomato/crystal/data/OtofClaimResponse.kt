/*
 * The status and message of an offer claim, with Container reading them from under the json key
 * "response", since the service's claim call returns that wrapper.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to an order-time-offer claim. */
data class OtofClaimResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable {
    data class Container(@Expose @SerializedName("response") val response: OtofClaimResponse? = null) : Serializable
}
