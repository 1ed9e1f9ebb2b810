package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One media item: its kind ("image", "lottie", "video") and where it is. */
class Media(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("url") @Expose val url: String? = null
) : Serializable
