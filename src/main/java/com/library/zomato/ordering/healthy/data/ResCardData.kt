package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The restaurant card a menu item shows: the restaurant's name, a line under it (the delivery time,
 * with its image), its ratings, a tag at its bottom end and where a tap on it goes.
 */
open class ResCardData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("rating_snippets") val ratingSnippetData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_trailing_tag") val bottomTrailingTag: TagData? = null,
    @SerializedName("click_action") val action: ActionItemData? = null,
) : Serializable
