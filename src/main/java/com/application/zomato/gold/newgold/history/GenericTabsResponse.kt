package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tabbed page's response: its tabs, each with an id and a title. */
data class GenericTabsResponse(
    @Expose @SerializedName("tabs") val tabs: List<TabData>? = null,
) : Serializable {

    data class TabData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
    ) : Serializable
}
