package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The order-for-someone page: its header, the user's contacts and the button that confirms one. */
class AllContactDetails(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val header: OrderForSomeOneHeaderData? = null,
    @Expose @SerializedName("contacts") val contacts: ArrayList<ContactSectionItem>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : Serializable
