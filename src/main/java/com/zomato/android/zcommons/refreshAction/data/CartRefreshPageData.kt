package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the cart to reload with the given postback and post params; [source] names who asked. */
class CartRefreshPageData(
    @Expose @SerializedName("additional_postback_params") private val additionalPostbackParams: String? = null,
    @Expose @SerializedName("post_params") private val postParams: HashMap<String, String>? = null,
    @Expose @SerializedName("source") private val source: String? = null
) : Serializable {
    fun getAdditionalPostbackParams(): String? = additionalPostbackParams
    fun getPostParams(): HashMap<String, String>? = postParams
    fun getSource(): String? = source
}
