package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A strip of text across the bottom of a card's image. */
open class ImageTagBottomContainer(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : Serializable
