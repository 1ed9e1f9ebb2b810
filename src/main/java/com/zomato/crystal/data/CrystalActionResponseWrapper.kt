package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The server's answer to a tracking page action: the snippets to show in its form sheet. */
data class CrystalActionResponseWrapper(
    @Expose @SerializedName("response") val response: ActionResponse? = null,
) : Serializable {

    data class ActionResponse(
        @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    ) : Serializable
}
