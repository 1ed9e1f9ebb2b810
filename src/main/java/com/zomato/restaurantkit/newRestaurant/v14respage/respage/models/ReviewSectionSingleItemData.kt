package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A section item that holds one data object, such as a rating score ([RHScoreItemData]). */
open class ReviewSectionSingleItemData(
    @Expose @SerializedName("data") val data: RHScoreItemData? = null,
) : BaseReviewSectionItemData()
