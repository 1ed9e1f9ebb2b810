package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo ticket: title, image, a tag drawn as a button, and the ticket's background colour. */
open class ImageTextSnippetDataType11(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("tag") var tagButton: TagData? = null,
    @Expose @SerializedName("bg_color") var promoBackgroundColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
