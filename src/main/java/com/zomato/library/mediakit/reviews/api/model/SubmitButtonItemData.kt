package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The submit section: the button's text and colour, and how many photos a review may carry. */
class SubmitButtonItemData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: ColorData? = null,
    @SerializedName("min_photos") val minPhotos: Int? = null,
    @SerializedName("max_photos") val maxPhotos: Int? = null,
) : Serializable
