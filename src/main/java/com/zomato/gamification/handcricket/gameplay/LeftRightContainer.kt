package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One side of the match (the user or the opponent): its name, score and the hand it shows. */
class LeftRightContainer(
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("score") @Expose var score: String? = null,
    @SerializedName("image_url") @Expose var imageUrl: String? = null
) : Serializable
