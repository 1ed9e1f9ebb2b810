package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/** A tooltip with an image beside its text. */
open class TooltipDataType2 : BaseTooltipData() {
    @Expose @SerializedName("image") var image: ImageData? = null
}
