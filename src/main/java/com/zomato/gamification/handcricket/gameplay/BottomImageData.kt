package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A hand the user can play; state is "selected" or "unselected". */
class BottomImageData(
    @SerializedName("id") @Expose var id: String = "",
    @SerializedName("image_url") @Expose var imageUrl: String? = null,
    @SerializedName("state") @Expose var state: String? = null
) : Serializable
