package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header of a restaurant page's tab (such as reviews): title, subtitle, a right button and icon,
 * the text shown when the icon's action is disabled, and whether a separator follows (1).
 */
class ResTabsHeaderData(
    @Expose @SerializedName("title") val headerTitle: TextData? = null,
    @Expose @SerializedName("subtitle") val headerSubTitle: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("disabled_string") val disabledString: String? = null,
    @Expose @SerializedName("separator") val separator: Int? = null
) : Serializable
