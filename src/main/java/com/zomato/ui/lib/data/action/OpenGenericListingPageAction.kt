package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Payload of an action that opens a listing page loaded from [apiCallActionData]'s url. */
open class OpenGenericListingPageAction(
    @Expose @SerializedName("api_data") var apiCallActionData: ApiCallActionData? = null,
    @Expose @SerializedName("header") var headerData: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColorData: ColorData? = null,
    @Expose @SerializedName("is_v18") var isV18: Boolean? = null,
) : ActionData, Serializable
