package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What every tooltip shows: an id, a title and a subtitle on its background colour, and the action its tap runs. */
open class BaseTooltipData : Serializable {
    @Expose @SerializedName("id") var id: String? = null
    @Expose @SerializedName("title") var title: TextData? = null
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null
}
