package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One page of a restaurant's reviews: the page's results (header, ratings, reviews and the rest),
 * the review snippets, the bottom button, the filters it offers and whether to show them, and the
 * paging state (whether more follow, and the params that fetch the next page).
 */
class ReviewPageResponse(
    @Expose @SerializedName("results") val results: List<ResultWrapper>? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    @Expose @SerializedName("filter_info") val filterInfo: SearchData.FilterInfo? = null,
    @Expose @SerializedName("show_filters") val showFilters: Boolean? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
