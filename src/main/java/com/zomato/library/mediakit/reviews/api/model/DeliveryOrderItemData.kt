package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An unrated delivery order shown on the write-review page, and what tapping it does. */
class DeliveryOrderItemData(
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
