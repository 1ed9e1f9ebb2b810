package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server-given override for a search call: a path appended to the base URL, the post_params
 * sent with it, and a JSON post body whose keys (such as flow_type) are merged into the request.
 */
open class BaseAPIData(
    @Expose @SerializedName("url") private val url: String? = null,
    @Expose @SerializedName("post_params") private val params: String? = null,
    @Expose @SerializedName("post_body") private val postBody: String? = null
) : Serializable {
    fun getUrl(): String? = url
    fun getParams(): String? = params
    fun getPostBody(): String? = postBody
}
