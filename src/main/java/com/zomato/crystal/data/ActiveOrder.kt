/*
 * Describes one active order as parsed by Gson from the JSON keys in the annotations, plus
 * showSeparator, which has no key and is set only in code. It extends BaseTrackingData and
 * implements UniversalRvData, so the same object serves as tracking data and as a recycler-view
 * item.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActiveOrder(
    @Expose @SerializedName("order_details") val orderDetails: OrderDetails? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("header_title") val headerTitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    var showSeparator: Boolean? = null,
) : BaseTrackingData(),
    UniversalRvData {
    var networkData: Any? = null
}
