package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The seated state of a booking, with the pop-up of reasons the user picks from. */
class UserSeated : Serializable {
    @SerializedName("reason_popup") @Expose
    var reasonPopUp: ReasonPopUp? = null

    class ReasonPopUp : Serializable {
        @SerializedName("reasons") @Expose
        var reasons: List<Reason>? = null
    }
}
