package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One feature of the print service: its title and the "know more" sheet a tap on it opens. */
class FeatureData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_sheet_know_more") val bottomSheetKnowMore: ActionItemData? = null,
) : UniversalRvData, Serializable
