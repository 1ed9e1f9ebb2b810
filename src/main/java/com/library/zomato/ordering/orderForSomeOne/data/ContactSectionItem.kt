package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One contact the order can be placed for: who, their number, and its row's action button. */
class ContactSectionItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : UniversalRvData, Serializable
