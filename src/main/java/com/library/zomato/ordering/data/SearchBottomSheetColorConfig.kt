package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours of the menu's search sheet. */
class SearchBottomSheetColorConfig(
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
