package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page's tabs (menu, reviews, ...); the server marks the one to open. */
class TabsMetadata(
    @Expose @SerializedName("tabs") val tabs: List<TabData>? = null,
) : Serializable
