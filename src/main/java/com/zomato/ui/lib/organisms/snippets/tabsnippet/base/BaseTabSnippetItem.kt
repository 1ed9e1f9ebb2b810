package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One tab: its title, whether it is selected, and the data of the page it opens. */
open class BaseTabSnippetItem(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") var tabData: TabData? = null,
) : Serializable {

    /** The page behind a tab. */
    open class TabData(
        @Expose @SerializedName("data") var data: Any? = null,
    ) : Serializable

    /** How the tab draws, set by the page that shows it. */
    var subTabConfig: TabConfig? = null
}
