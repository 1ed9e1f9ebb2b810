package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a customisation sheet opens (handed on in a next action's bundle). */
class CustomisationConfig(
    @SerializedName("type") val type: String? = null,
    @SerializedName("show_description_in_header") val showDescriptionInHeader: Boolean? = null,
    @SerializedName("hide_checkout_button") val hideCheckoutButton: Boolean? = null,
    @SerializedName("snackbar") val snackbar: CustomisationSnackbar? = null,
    @SerializedName("should_scroll_out_image") val shouldScrollOutImage: Boolean? = null,
    @SerializedName("out_of_stock_snackbar") val outOfStockSnackbar: CustomisationSnackbar? = null,
    @SerializedName("item_not_allowed_message") val itemNotAllowedMessage: CustomisationSnackbar? = null,
    @SerializedName("bottom_button_snackbar") val bottomButtonSnackbar: com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData? = null,
    @SerializedName("menu_item_add_new_config") val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null,
) : Serializable
