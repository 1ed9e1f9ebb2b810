package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A profile progress step: its percentage, the label shown with it, its colour and an image that may stand for the label. */
open class ProgressData(
    @Expose @SerializedName("progress") var progress: Int? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
) : Serializable
