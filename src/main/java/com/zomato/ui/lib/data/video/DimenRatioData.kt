package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A size given as a fraction ([ratio]) of the screen's width (type "width") or height (any other type). */
class DimenRatioData(
    @Expose @SerializedName("ratio") var ratio: Float? = null,
    @Expose @SerializedName("type") var type: String? = null,
) : Serializable
