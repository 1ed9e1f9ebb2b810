package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of the menu button's list: its title and subtitle (each with its own alignment). */
data class MenuFabListConfigData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
) : Serializable
