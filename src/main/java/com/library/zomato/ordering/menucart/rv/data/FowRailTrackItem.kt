package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item of a recommendation rail as its impression event lists it; [hasImage] is "1" or "0". */
data class FowRailTrackItem(
    @SerializedName("id") val id: String?,
    @SerializedName("price") val price: String,
    @SerializedName("name") val name: String?,
    @SerializedName("menu_name") val menuName: String?,
    @SerializedName("rating") val rating: String,
    @SerializedName("has_image") val hasImage: String,
) : Serializable
