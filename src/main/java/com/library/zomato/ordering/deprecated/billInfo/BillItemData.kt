package com.library.zomato.ordering.deprecated.billInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One line of an order's bill: its label, its amount and its type (e.g. "grand_total"). */
class BillItemData(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("value") var value: String? = null,
    @Expose @SerializedName("type") var billItemType: String? = null,
) : Serializable
