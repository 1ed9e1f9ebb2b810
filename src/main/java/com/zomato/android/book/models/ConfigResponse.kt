package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A restaurant's booking settings: the party sizes and dates it takes. */
class ConfigResponse : BookingBaseResponse() {
    @SerializedName("min_party_size") @Expose
    var minPartySize: Int = 0
    @SerializedName("max_party_size") @Expose
    var maxPartySize: Int = 0
    @SerializedName("dates") @Expose
    var dates: List<String>? = null
}
