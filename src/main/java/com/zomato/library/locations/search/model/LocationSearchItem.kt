package com.zomato.library.locations.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * A place the location search found (or that was picked before): what is shown for it and the
 * location it stands for.
 */
data class LocationSearchItem(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("location") @Expose val location: ZomatoLocation? = null
) : Serializable
