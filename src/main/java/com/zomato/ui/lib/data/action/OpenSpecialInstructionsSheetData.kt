package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Payload of an action that opens the special-instructions sheet: its texts, length limit and postback params. */
open class OpenSpecialInstructionsSheetData(
    @Expose @SerializedName("header") var headerData: TextData? = null,
    @Expose @SerializedName("placeholder") var placeholderTextData: TextData? = null,
    @Expose @SerializedName("bottom_text") var bottomText: TextData? = null,
    @Expose @SerializedName("max_text_length") var maxTextLength: Int? = null,
    @Expose @SerializedName("postback_params") var postbackParams: String? = null,
) : ActionData, Serializable
