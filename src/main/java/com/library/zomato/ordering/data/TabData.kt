package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tab of the restaurant page: its id ("menu", ...) and whether it opens first. */
class TabData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
    @Expose @SerializedName("tab_data") val tabData: Any? = null,
) : Serializable
