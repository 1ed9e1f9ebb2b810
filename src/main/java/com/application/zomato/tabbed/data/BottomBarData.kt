package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The home bottom bar's own data: the image at its trailing end, which carries a click action. */
open class BottomBarData(
    @Expose @SerializedName("trailing_image") var trailingImage: ImageData? = null,
) : Serializable
