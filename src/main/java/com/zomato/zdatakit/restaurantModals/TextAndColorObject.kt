package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text and the color (hex) to show it in. */
class TextAndColorObject : Serializable {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null
}
