package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A sheet that asks the user for a line of text and sends it with its bottom button's action. */
open class InputBottomSheetData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("placeholder") var placeholder: TextData? = null,
    @Expose @SerializedName("text") var text: TextData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
) : ActionData, Serializable
