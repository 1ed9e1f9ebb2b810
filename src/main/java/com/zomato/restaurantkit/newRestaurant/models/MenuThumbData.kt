package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's menu pages as thumbnails: each page's image url, and the menus and their titles a tap opens. */
class MenuThumbData(
    @SerializedName("image_urls") @Expose val imageUrls: List<String>? = null,
    @SerializedName("menus") @Expose val menus: ArrayList<String>? = null,
    @SerializedName("titles") @Expose val titles: ArrayList<String>? = null
) : Serializable
