package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's cashless cart page: its header, the ribbon above the bill, the extra items' data and the payment step's data. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: ZomatoPayV3HeaderData? = null,
    @SerializedName("ribbon_data") @Expose val ribbonData: RibbonData? = null,
    @SerializedName("extra_data") @Expose val extraData: ExtraData? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: PaymentSdkData? = null
) : Serializable {
    /** What the payment step needs from the page: how its cart buttons show. */
    class PaymentSdkData(
        @SerializedName("cart_buttons_data") @Expose val cartButtonsData: CartButtonsData? = null
    ) : Serializable

    /** Whether the cart button hides its left part. */
    class CartButtonsData(
        @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null
    ) : Serializable

    class RibbonData(
        @SerializedName("text") @Expose val text: String? = null
    ) : Serializable

    /** The cart's extra items, as the page sends them. */
    class ExtraData(
        @SerializedName("items") @Expose val items: List<Any>? = null
    ) : Serializable
}
