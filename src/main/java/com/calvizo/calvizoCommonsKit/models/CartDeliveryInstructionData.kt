package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's delivery instruction snippet: its title, its button and the close button at the top right. */
class CartDeliveryInstructionData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("button") var button: ButtonData? = null,
    @Expose @SerializedName("top_right_button") var topRightButton: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData
