package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BorderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image from the server: its url, size hints, fill, click action and border. */
open class ImageData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("scale_type") var scaleType: ScaleType? = null,
    @Expose @SerializedName("placeholder_color") var placeHolderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("animation_data") var animationData: AnimationData? = null,
    @Expose @SerializedName("click_action") @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("filter") var filter: ImageFilter? = null,
    @Expose @SerializedName("border") var border: BorderData? = null,
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is ImageData && other.url == url && other.height == height && other.width == width &&
            other.aspectRatio == aspectRatio && other.scaleType == scaleType && other.animationData == animationData

    override fun hashCode(): Int = listOf(url, height, width, aspectRatio, scaleType, animationData).hashCode()

    override fun toString(): String = "ImageData(url=$url)"

    /** What sizes the image once loaded, as the screen showing it sets; none keeps the image's own size. */
    @Transient
    var imageDimensionInterface: Any? = null

    /** The same as [clickAction], for callers that use the getter form. */
    fun getClickAction(): ActionItemData? = clickAction

    /** How the image fades in once loaded. */
    @Expose @SerializedName("cross_fade_config")
    var crossFadeConfig: CrossFadeConfig? = null

    /** A fade-in of [duration] ms. */
    class CrossFadeConfig(@Expose @SerializedName("duration") val duration: Int? = null) : Serializable {
        fun toImageLoaderCrossFadeConfig() = com.zomato.zimageloader.ZImageLoader.CrossFadeConfig(duration ?: 300)
    }

    /** How the image is framed ("rounded": rounded corners and raised); none is plain. */
    @Expose @SerializedName("type")
    var type: ImageType? = null
}
