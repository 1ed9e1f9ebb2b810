package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image beside a title and subtitle, with a button below; a tap runs [clickAction] (the cart's credits strip). */
class V2ImageTextSnippetDataType15(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image_container") val imageContainer: V2ImageTextType15ImageContainer? = null
) : BaseSnippetData(), UniversalRvData

/**
 * The images the snippet cycles through: one every [animationInterval] ms, [animationCount] times
 * in all; the counters record how far the cycle has gone.
 */
class V2ImageTextType15ImageContainer(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("animation_count") val animationCount: Int? = null,
    @Expose @SerializedName("animation_interval") val animationInterval: Long? = null,
    var animationPlayedCurrentCount: Int? = null,
    var animationCurrentImagePosition: Int? = null
)
