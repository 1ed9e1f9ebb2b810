package com.library.zomato.ordering.menucart.views

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where the user left the menu or cart, and the cart at that moment; stored as json in preferences. */
class MenuDropOffData : Serializable {
    @SerializedName("res_id") var resId: String? = null
    @SerializedName("drop_off_page") var dropOffPage: String? = null
    @SerializedName("drop_off_method") var dropOffMethod: String? = null
    @SerializedName("item_count") var itemCount: String? = null
    @SerializedName("subtotal_pre_discount") var subtotalPreDiscount: String? = null
    @SerializedName("subtotal_post_discount") var subtotalPostDiscount: String? = null
}
