package com.application.zomato.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A faq page as the server sends it; [getBgColor] is the page's background colour. */
class GenericFaqResponse(
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
) : Serializable {
    fun getBgColor(): ColorData? = bgColor
}
