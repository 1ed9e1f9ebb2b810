package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A sheet of actions that a feed page opens: its title and one action a row. */
class NextPageActionSheetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
) : ActionData, Serializable {

    /** One row of the sheet: its text and the action a tap on it runs. */
    class Item(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable
}
