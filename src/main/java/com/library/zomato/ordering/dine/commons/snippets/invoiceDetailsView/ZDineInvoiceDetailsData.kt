package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dine bill's invoice row: its title and subtitle, and a button on the right (such as one that opens the invoice). */
open class ZDineInvoiceDetailsData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
) : UniversalRvData, Serializable
