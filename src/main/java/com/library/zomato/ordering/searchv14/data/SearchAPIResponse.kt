package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of get_search_results. */
class SearchAPIResponse(
    @Expose @SerializedName("status") val status: String? = null
) : Serializable
