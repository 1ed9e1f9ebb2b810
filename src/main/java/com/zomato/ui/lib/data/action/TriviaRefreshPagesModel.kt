package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a refresh of the pages of one page type, with the post body the refetch sends. */
open class TriviaRefreshPagesModel(
    @Expose @SerializedName("page_type") var pageType: String? = null,
    @Expose @SerializedName("post_body") var postBody: String? = null,
) : ActionData, Serializable
