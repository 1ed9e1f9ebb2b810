package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Payload of an "update_snippet" action: the new data for a snippet; [rvItemData] is the list item
 * to update, set by the view that runs the action.
 */
open class UpdateSnippetActionData(
    @Expose @SerializedName("data") var data: Any? = null,
) : ActionData, Serializable {
    @Transient
    var rvItemData: UniversalRvData? = null
}
