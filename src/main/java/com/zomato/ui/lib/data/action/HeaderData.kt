package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page header: title, subtitle and its buttons (the first one is shown). */
open class HeaderData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("buttons") var buttonList: List<ButtonData>? = null,
) : Serializable
