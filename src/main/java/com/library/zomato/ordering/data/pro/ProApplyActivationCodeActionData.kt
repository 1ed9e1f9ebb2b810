package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The action of the activation-code sheet's apply button: the params sent with the code, and what follows once it is taken. */
class ProApplyActivationCodeActionData(
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
) : ActionData, Serializable
