package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What every booking endpoint answers: "success" or "failed", and a message for the user. */
open class BookingBaseResponse : Serializable {
    @SerializedName("status") @Expose
    var status: String? = null
    @SerializedName("message") @Expose
    var message: String? = null
}
