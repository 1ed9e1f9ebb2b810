package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The buttons a menu or cart page shows at its bottom. */
class BottomButtons(
    @SerializedName("left_button") val leftButton: ButtonData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable
