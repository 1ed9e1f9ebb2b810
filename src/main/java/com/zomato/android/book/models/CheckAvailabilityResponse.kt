package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Whether the asked slot is free, and the free times of that date. */
class CheckAvailabilityResponse : BookingBaseResponse() {
    @SerializedName("is_available") @Expose
    var isAvailable: Boolean = false
    @SerializedName("slots") @Expose
    var slots: List<String>? = null
    @SerializedName("session_id") @Expose
    var sessionId: String? = null
}
