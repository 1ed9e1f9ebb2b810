package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The order-tracking type-3 snippet: a title and the button at its bottom. */
class CrystalSnippetDataType3(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData = ButtonData()
) : BaseTrackingData()
