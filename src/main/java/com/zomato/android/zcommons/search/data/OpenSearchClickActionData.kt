package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The action data of a search bar tap that opens the search page; [placeHolder] is the text its search box shows. */
open class OpenSearchClickActionData(
    @Expose @SerializedName("placeholder") var placeHolder: TextData? = null,
) : ActionData, Serializable
