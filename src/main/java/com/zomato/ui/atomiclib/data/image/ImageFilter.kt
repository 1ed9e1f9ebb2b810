package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filter drawn over an image: its type ("grayscale", ...) and an optional strength. */
data class ImageFilter(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("value") var value: Float? = null,
) : Serializable
