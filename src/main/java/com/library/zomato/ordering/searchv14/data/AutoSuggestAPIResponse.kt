package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of get_suggestions, stamped on arrival with the keyword that was sent. */
class AutoSuggestAPIResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("results") val results: List<String>? = null
) : Serializable {
    var query: String? = null
}
