package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One reason of the seated pop-up, with the response shown once the user picks it. */
class Reason : Serializable {
    @SerializedName("reason_id") @Expose
    var reasonId: Int? = null
    @SerializedName("response") @Expose
    var response: Response? = null

    class Response : Serializable {
        @SerializedName("copy") @Expose
        var copy: String? = null
        @SerializedName("sub_description") @Expose
        var subDescription: String? = null
        @SerializedName("button_description") @Expose
        var buttonDescription: String? = null
        @SerializedName("button_text") @Expose
        var buttonText: String? = null
    }
}
