package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The answer of get_search_results: its status and the result snippets. */
class SearchAPIResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
) : Serializable
