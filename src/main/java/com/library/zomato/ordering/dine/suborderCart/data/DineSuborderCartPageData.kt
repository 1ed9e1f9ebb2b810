package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.domain.ZDineSuborderCartButtonBanner
import com.zomato.ui.lib.snippets.GenericCartButton
import java.io.Serializable

/**
 * The suborder cart as the server sends it: the order's items, the options sections, the pay
 * button and its banner. [orderType] 2 is a prepaid order; [refreshRender] 1 asks for the rows to
 * be built again.
 */
class DineSuborderCartPageData(
    @Expose @SerializedName("updated_order") var updatedOrder: List<OrderItem>? = null,
    @Expose @SerializedName("suborder_options") var suborderOptions: List<DineButtonOptionsSingleSelectData>? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: GenericCartButton.GenericCartButtonData? = null,
    @Expose @SerializedName("cart_button_banner") var cartButtonBanner: ZDineSuborderCartButtonBanner? = null,
    @Expose @SerializedName("order_type") var orderType: Int? = null,
    @Expose @SerializedName("refresh_render") var refreshRender: Int? = null,
) : Serializable
