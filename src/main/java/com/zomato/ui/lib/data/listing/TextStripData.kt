package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A line of text on a coloured strip. */
open class TextStripData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : Serializable
