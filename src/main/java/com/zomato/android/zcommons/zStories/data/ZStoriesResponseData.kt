package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of a stories fetch: the stories to open, in order, and how the viewer lays them out. */
class ZStoriesResponseData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("stories") val stories: List<ZStoryPiggybackData>? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null,
) : Serializable
