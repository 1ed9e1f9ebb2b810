package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A button a user rates a translation with. */
class FeedbackButton : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("text")
    var text: String? = null
}
