package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** How the dine table sheet's button looks in one state. */
class DineTableStateButtonItem(
    @Expose @SerializedName("button") var buttonData: ButtonData? = null,
) : Serializable
