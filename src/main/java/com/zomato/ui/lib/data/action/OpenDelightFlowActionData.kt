package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Payload of an action that opens the delight flow (a reward shown over the cart) for [resId]'s cart: the
 * flow's header (title and a right icon whose tap runs its action).
 */
open class OpenDelightFlowActionData(
    @Expose @SerializedName("header") var headerData: HeaderData? = null,
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
) : ActionData, Serializable {

    class HeaderData(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    ) : Serializable
}
