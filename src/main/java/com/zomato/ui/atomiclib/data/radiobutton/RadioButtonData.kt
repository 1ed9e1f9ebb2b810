package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A radio option from the server: its id, title and subtitle, and the action its choice runs. */
open class RadioButtonData : Serializable {
    @Expose @SerializedName("id") var id: String? = null
    @Expose @SerializedName("title") var title: TextData? = null
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
}
