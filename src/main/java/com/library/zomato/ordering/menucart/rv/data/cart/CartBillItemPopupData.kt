package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a tap on a line of the cart's bill explains: its title and the explanation. */
class CartBillItemPopupData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
) : Serializable
