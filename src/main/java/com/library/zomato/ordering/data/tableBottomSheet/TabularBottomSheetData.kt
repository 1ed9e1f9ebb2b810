package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A sheet that shows a table: its title, its rows of cells (the first row is the heading) and a button. */
open class TabularBottomSheetData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("rows") var rows: List<List<TextData>>? = null,
    @Expose @SerializedName("button") var button: ButtonData? = null,
) : ActionData, Serializable
