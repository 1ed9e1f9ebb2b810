package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The awards page, or one award's details, as the server gives it: its snippets. */
class ZomatoAwardsApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: Response? = null,
) : Serializable {
    class Response(
        @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    ) : Serializable
}
