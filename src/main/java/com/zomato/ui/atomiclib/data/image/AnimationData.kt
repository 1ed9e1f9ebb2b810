package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Lottie animation shown in place of (or over) an image. */
data class AnimationData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("image_name") var imageName: String? = null,
    @Expose @SerializedName("width") var width: String? = null,
    @Expose @SerializedName("height") var height: String? = null,
    @Expose @SerializedName("height_ratio") var heightRatio: Float = 1f,
    @Expose @SerializedName("repeat_count") var repeatCount: Int? = null,
    @Expose @SerializedName("fallback_image") var fallbackImage: ImageData? = null,
    /** 0 until the animation has been started once, then 1. */
    var currentState: Int = 0,
) : Serializable {
    /** Whether it repeats ([repeatCount] times, forever without it) rather than playing once; repeats unless false. */
    @Expose @SerializedName("repeat") var repeat: Boolean? = null

    /** Whether it plays; false shows its last frame. */
    @Expose @SerializedName("animate") var animate: Boolean? = null

    /** Whether this animation's impression was sent already. */
    var isTracked: Boolean = false
}
