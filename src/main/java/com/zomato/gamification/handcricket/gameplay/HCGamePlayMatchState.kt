package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One moment of the match: both sides, the hands the user can pick, and when to move on by itself (seconds). */
class HCGamePlayMatchState(
    @SerializedName("left_container") @Expose var leftContainer: LeftRightContainer? = null,
    @SerializedName("right_container") @Expose var rightContainer: LeftRightContainer? = null,
    @SerializedName("bottom_images") @Expose var bottomImages: List<BottomImageData> = emptyList(),
    @SerializedName("refresh_timeout") @Expose var refreshTimeout: Double? = null
) : Serializable
