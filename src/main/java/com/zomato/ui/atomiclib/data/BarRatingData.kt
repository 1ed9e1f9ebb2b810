package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as a filled bar in a bordered box, with a text beside it. */
open class BarRatingData : Serializable {
    @Expose @SerializedName("value") var value: Double? = null
    @Expose @SerializedName("tag_text") var tagText: TextData? = null
    @Expose @SerializedName("tag_color") var tagColorData: ColorData? = null
    @Expose @SerializedName("bg_color") var containerBackgroundColor: ColorData? = null
    @Expose @SerializedName("border_color") var containerBorderColor: ColorData? = null
}
