package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The dining pay status page's bottom bar: its button. */
class ZPayDiningStatusPageBottomContainer(
    @Expose @SerializedName("button") var button: ButtonData? = null,
) : Serializable
