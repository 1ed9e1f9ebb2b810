package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How many saved addresses the picker pins at the top of its list.
 */
class PinnedAddressConfig(
    @SerializedName("max_pinned_addresses") @Expose val maxPinnedAddresses: Int? = null
) : Serializable
