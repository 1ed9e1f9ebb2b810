package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The answer of get_search_results: its status, the result snippets, the search's id and whether more pages follow. */
class SearchAPIResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("search_id") val searchID: String? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
) : Serializable
