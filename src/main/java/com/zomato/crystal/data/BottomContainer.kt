/*
 * Holds the title, subtitle and background colour of a bottom container, mapped from JSON by Gson,
 * with subtitle read from subtitle1. All three may be null, and the class is Java-serializable.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainer(
    @Expose @SerializedName("title")
    var title: TextData?,
    @Expose @SerializedName("subtitle1")
    var subtitle: TextData?,
    @Expose @SerializedName("bg_color")
    var backgroundColor: ColorData?,
) : Serializable
