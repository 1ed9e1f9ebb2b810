package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One rating of a [RatingSnippetItem]: its type ("bar", "solo_star", "tag_v2", else stars) and the
 * data for that type.
 */
data class RatingSnippetItemData(
    @Expose @SerializedName("type") var ratingType: String? = null,
    @Expose @SerializedName("data") var ratingData: Any? = null,
) : Serializable
