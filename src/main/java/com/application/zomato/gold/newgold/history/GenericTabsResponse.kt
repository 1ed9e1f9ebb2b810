package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A tabbed page's response: its tabs, each with an id, a title and the url of its list; the page's title and footer button. */
data class GenericTabsResponse(
    @Expose @SerializedName("tabs") val tabs: List<TabData>? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable {

    data class TabData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("url") val url: String? = null,
    ) : Serializable
}
