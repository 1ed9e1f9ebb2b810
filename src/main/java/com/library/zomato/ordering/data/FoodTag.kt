package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** A dietary tag of a dish (veg, non-veg, ...): the [slug] dishes name it by and the [tagData] it shows as. */
open class FoodTag(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("tag") val tagData: TagData? = null,
) : Serializable
