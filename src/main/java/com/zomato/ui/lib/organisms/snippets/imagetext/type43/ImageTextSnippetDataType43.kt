package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet of type 43: an image of [imageWidth] x [imageHeight] px (set by the page) and a title. */
open class ImageTextSnippetDataType43(
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {
    var imageHeight: Int? = null
    var imageWidth: Int? = null
}
