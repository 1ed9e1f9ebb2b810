package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How adding another of an already customised item is offered: the repeat sheet's texts. */
class MenuItemAddNewConfigData(
    @SerializedName("repeat_customisation_sheet_type_3")
    val repeatCustomisationSheetType3Data: RepeatCustomisationSheetType3Data? = null,
) : Serializable

/** The repeat sheet's title while nothing changed ([repeatTitle]) and once a quantity changed ([updateTitle]). */
class RepeatCustomisationSheetType3Data(
    @SerializedName("repeat_title") val repeatTitle: String? = null,
    @SerializedName("update_title") val updateTitle: String? = null,
) : Serializable
