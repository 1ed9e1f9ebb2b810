package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One section of a review or survey page: its type (such as "TAP_TO_RATE"), its data, and the
 * sections it holds (a tag question's tags).
 */
class ReviewSectionItem(
    @SerializedName("type") @get:JvmName("typeValue") val type: String? = null,
    @SerializedName("data") @get:JvmName("dataValue") val data: Any? = null,
    @SerializedName("items") val items: List<ReviewSectionItem>? = null,
) : Serializable {
    fun getType(): String? = type

    fun getData(): Any? = data
}
