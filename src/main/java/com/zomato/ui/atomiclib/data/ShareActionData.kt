package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The "share" action: text and a link, with an image object or a plain image url. */
data class ShareActionData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("should_skip_image_crop") val shouldSkipImageCrop: Boolean? = null,
    @Expose @SerializedName("tracking_data") val trackingData: List<TrackingData>? = null,
) : ActionData, Serializable
