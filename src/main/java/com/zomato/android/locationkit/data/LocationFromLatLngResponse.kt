package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's reverse geocode of a map point: the place there, what the pin shows and the strip
 * under the map.
 */
data class LocationFromLatLngResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("location") @Expose val location: ZomatoLocation? = null,
    @SerializedName("pin_location_info") @Expose val pinLocationInfo: PinLocationInfo? = null,
    @SerializedName("map_footer") @Expose val mapFooter: LocationMapFooter? = null
) : Serializable
