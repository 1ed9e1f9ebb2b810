package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The dining pay status page's header: the action its close button runs, when the page gives one. */
class ZPayDiningStatusPageHeader(
    @Expose @SerializedName("action_item_data") val actionItemData: ActionItemData? = null,
) : Serializable
