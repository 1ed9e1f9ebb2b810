package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet of type 13: image, title and subtitles. */
open class ImageTextSnippetDataType13(
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2Data: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
