package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The strip above a restaurant card: a title on a background colour, with a transparency (0..1). */
open class TopContainer(
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("transparency") var transparency: Float? = null,
) : Serializable
