package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * The server's guess of the user's address on the confirm-location screen: the [address], and the
 * location it stands for when the server gives one.
 */
data class PredictedAddressResponse(
    @SerializedName("address") @Expose val address: UserAddress? = null,
    @SerializedName("predicted_location") @Expose val predictedLocation: ZomatoLocation? = null
) : Serializable
