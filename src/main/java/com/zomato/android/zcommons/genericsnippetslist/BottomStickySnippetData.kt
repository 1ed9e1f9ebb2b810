package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The snippet stuck to a sheet's bottom: its type and its data (a cart location for the form sheet). */
open class BottomStickySnippetData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("data") var data: Any? = null,
) : Serializable {

    /** A filter choice shown in the sticky snippet, and the action a tap on it runs. */
    open class FilterRadioSnippetData(
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable
}
