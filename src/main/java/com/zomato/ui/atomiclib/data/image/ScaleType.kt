package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** How an image fills its view, as the server names it. */
enum class ScaleType {
    @SerializedName("fit_xy") FIT_XY,
    @SerializedName("center_inside") CENTER_INSIDE,
    @SerializedName("center_crop") CENTER_CROP,
    @SerializedName("fit_center") FIT_CENTER,
}
