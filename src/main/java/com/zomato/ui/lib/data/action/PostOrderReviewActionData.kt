package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Opens the review of an order once it is over; [postbackParams] (a JSON object) go back with the review. */
class PostOrderReviewActionData(
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : ActionData, Serializable
