package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's write-review page for a rating: its sections, and an action to run when it loads. */
class PostRatingResponseData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("items") val items: List<ReviewSectionItem>? = null,
    @SerializedName("pageload_action") val pageloadAction: ActionItemData? = null,
) : Serializable
