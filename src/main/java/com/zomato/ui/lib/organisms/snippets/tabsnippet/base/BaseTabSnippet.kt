package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.tab.TabSelectionConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of tabs in a list: its id and its tab items. Each tab snippet type extends it. */
abstract class BaseTabSnippet(
    @Expose @SerializedName("id") open var id: String? = null,
    @Expose @SerializedName("items") open var items: List<BaseTabSnippetItem>? = null,
    @Expose @SerializedName("bg_color") open var bgColor: ColorData? = null,
    /** How the row behaves as its page scrolls. */
    @Expose @SerializedName("tab_config") open var tabConfig: TabSelectionConfig? = null,
) : UniversalRvData, Serializable {
    /** How the row draws, set by the page that shows it. */
    var subTabConfig: TabConfig? = null
}
