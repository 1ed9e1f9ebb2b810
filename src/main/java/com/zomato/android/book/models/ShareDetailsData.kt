package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a booking is shared: the share button's label and the text that is sent. */
class ShareDetailsData : Serializable {
    @SerializedName("button_text") @Expose
    var buttonText: String? = null
    @SerializedName("share_text") @Expose
    var shareText: String? = null
}
