package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** An action that shows a tooltip: its type and the tooltip's data. */
open class TooltipActionData : BaseTooltipData(), ActionData {
    @Expose @SerializedName("type") var type: String? = null
    @Expose @SerializedName("duration") var duration: Long? = null
}
