package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user as the server's user details give it: id, name and profile image. */
class User(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("thumb_image") val thumbImage: String? = null,
) : Serializable
