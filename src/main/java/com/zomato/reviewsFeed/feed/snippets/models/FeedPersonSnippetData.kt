package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A person card of the feed: their picture (whose tap opens their profile), name and details. */
data class FeedPersonSnippetData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, Serializable {
    fun getImageData(): ImageData? = image
}
