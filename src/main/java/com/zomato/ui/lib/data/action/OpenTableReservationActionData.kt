package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/** Payload of an action that opens table booking for a restaurant. */
open class OpenTableReservationActionData(
    @Expose @SerializedName("res_id") var resId: String? = null,
    @Expose @SerializedName("res_name") var resName: String? = null,
    @Expose @SerializedName("is_medio_supported") var isMedioSupported: Boolean? = null,
    @Expose @SerializedName("is_mezzo_supported") var isMezzoSupported: Boolean? = null,
    @Expose @SerializedName("mezzo_provider") var mezzoProvider: String? = null,
    @Expose @SerializedName("locality_verbose") var localityVerbose: String? = null,
    @Expose @SerializedName("cuisine_type") var cuisineType: String? = null,
    @Expose @SerializedName("rating_snippet") var ratingSnippetItemData: RatingSnippetItemData? = null,
) : ActionData, Serializable
