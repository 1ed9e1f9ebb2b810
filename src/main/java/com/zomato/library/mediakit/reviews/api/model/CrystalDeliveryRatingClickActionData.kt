package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Opens the delivery rating on its tab ([tabId]). */
data class CrystalDeliveryRatingClickActionData(
    @Expose @SerializedName("tab_id") val tabId: String? = null,
) : ActionData, Serializable
