package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold element of the cart: its message, its state (card, snackbar, fab) and whether the menu shows the fab. */
open class GoldElementData(
    @Expose @SerializedName("message") val messageData: TextData? = null,
    @Expose @SerializedName("state_data") val stateData: OrderGoldStateData? = null,
    @Expose @SerializedName("show_fab") val showFab: Boolean = false,
) : Serializable
