package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The row under a customisation sheet's list: a title and a button with its click action. */
class CustomisationBottomSnackBarData(
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable
