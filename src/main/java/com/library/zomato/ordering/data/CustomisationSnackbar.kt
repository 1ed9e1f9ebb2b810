package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The snackbar a customisation sheet shows at its bottom: a message and a button. */
class CustomisationSnackbar(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
