package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One rating entry of a restaurant post (title, rating text, and a button on its right). */
data class RestaurantMultiRatingData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("rating") val rating: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable
