package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill line of the dine checkout cart: its title and value, and up to two buttons beside it. */
class ZDineCheckoutBillItemType1Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("value") val value: TextData? = null,
    @Expose @SerializedName("button1") val buttonOneData: ButtonData = ButtonData(),
    @Expose @SerializedName("button2") val buttonTwoData: ButtonData? = null,
) : UniversalRvData, Serializable
