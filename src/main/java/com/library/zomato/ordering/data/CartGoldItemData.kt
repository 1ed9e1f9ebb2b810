package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The cart's gold item row. */
open class CartGoldItemData : Serializable {
    /** The row's button (to add or remove the gold membership). */
    @Expose @SerializedName("button")
    var buttonData: ButtonData? = null
}
