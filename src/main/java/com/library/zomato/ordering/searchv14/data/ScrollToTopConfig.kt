package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The search page's scroll-to-top tag: the tag to show, and the rank of the item past which the
 * list must have scrolled before it shows.
 */
data class ScrollToTopConfig(
    @Expose @SerializedName("tag") var tagData: TagData? = null,
    @Expose @SerializedName("minimum_visibility_rank") var minimumVisibilityRank: Int? = null,
) : Serializable
