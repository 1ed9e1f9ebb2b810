package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The title and the media (an animation or image) shown in an AR state. */
class ArUIStateMedia(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("media") @Expose val media: Media? = null
) : Serializable
