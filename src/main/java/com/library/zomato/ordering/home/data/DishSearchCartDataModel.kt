package com.library.zomato.ordering.home.data

import android.app.Activity
import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A dish found by dish search: its restaurant and item, whether it opens customisation first, and its add action. */
open class DishSearchCartDataModel(
    @Expose @SerializedName("res_id") var resId: Int? = null,
    @Expose @SerializedName("item_id") var itemId: String? = null,
    @Expose @SerializedName("is_customizable") var isCustomizable: Boolean? = null,
    @Expose @SerializedName("add_button_click_action") var addButtonClickAction: ActionItemData? = null,
) : ActionData, Serializable {

    /** The menu's init values: the dish to scroll to and animate, and with [goToCart] the cart opened at once. */
    @JvmOverloads
    fun getMenuCartBundle(activity: Activity?, goToCart: Boolean = false): Bundle = Bundle().apply {
        putString("item_id", itemId)
        putString("scroll_and_animate_item_id", itemId.orEmpty())
        putBoolean("go_to_cart", goToCart)
    }
}
