package com.zomato.android.zcommons.refreshAction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the generic cart to reload; a form sheet attaches its filled form as [formValue]. */
open class RefreshGenericCartData(
    @JvmField @Expose @SerializedName("form_value") var formValue: String? = null
) : Serializable {

    fun setFormValue(value: String?) {
        formValue = value
    }

    /** The tickets picked in one sub-cart, sent back as the cart's "order" param. */
    open class SelectedTicketItemsData : Serializable
}
