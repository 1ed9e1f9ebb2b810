/*
 * Holds the colors for one state as nullable Gson-mapped fields for background, border, icon and
 * title, plus the icon itself as a plain String. The properties have no defaults, so Kotlin
 * generates no no-argument constructor, and Gson leaves any missing key null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class BaseTemplateColorConfigData (
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData?,
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData?
) : Serializable
