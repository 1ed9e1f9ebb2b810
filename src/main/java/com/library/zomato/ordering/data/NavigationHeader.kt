package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The restaurant page header's title as shown while the header is expanded. */
class NavigationHeader(
    @Expose @SerializedName("expanded_title") val expandedTitle: TextData? = null,
) : Serializable
