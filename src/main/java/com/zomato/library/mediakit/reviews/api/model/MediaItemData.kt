package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The media section of the write-review page: its title and subtitle. */
class MediaItemData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : Serializable
