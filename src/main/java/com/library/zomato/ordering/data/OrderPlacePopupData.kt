/*
 * Model for an order-placement popup that Gson fills from JSON: a header, a progress bar, item
 * rows, a top container and the chosen payment method's type and id. Each field defaults to null,
 * so a missing key leaves that part empty.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class OrderPlacePopupData(
    @SerializedName("header")
    @Expose
    val header: OrderPlacePopupHeaderData? = null,
    @SerializedName("progress_bar")
    @Expose
    val progressBar: OrderPlacePopupProgressData? = null,
    @SerializedName("items")
    @Expose
    val items: List<OrderPlacePopupItemData>? = null,
    @SerializedName("top_container")
    @Expose
    val orderPlacePopupTopContainerData: OrderPlacePopupTopContainerData? = null,
    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,
    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: String? = null
) : BaseTrackingData()
