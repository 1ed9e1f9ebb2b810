package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/** A tooltip with up to two tappable images below its text. */
open class TooltipDataType3 : BaseTooltipData() {
    @Expose @SerializedName("bottom_image1") var bottomImage1Data: ImageData? = null
    @Expose @SerializedName("bottom_image2") var bottomImage2Data: ImageData? = null
}
