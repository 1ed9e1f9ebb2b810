/*
 * Holds Gson-mapped display data for a text item: a title, an optional prefix icon, and background
 * and border colors, with tracking fields inherited from BaseTrackingData. Every property is
 * mutable and defaults to null, so keys missing from the JSON leave their fields null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ActionTextData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null

) : BaseTrackingData()
